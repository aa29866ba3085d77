/*
 * Writes debug, warning and error messages to android.util.Log, all under the single tag
 * "telteza", which the tests also read back.
 */
package com.telteza;

import android.util.Log;

/**
 * The engine's log, over android.util.Log with one tag.
 */
public final class BELog {
    private static final String TAG = "telteza";

    private BELog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg, Throwable err) {
        Log.e(TAG, msg, err);
    }
}
