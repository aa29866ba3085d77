// Stand-in for Google Mobile Ads: video controller with nothing to control (the plain ad has no video).
package com.google.android.gms.ads;

public final class VideoController {

    VideoController() {
    }
}
