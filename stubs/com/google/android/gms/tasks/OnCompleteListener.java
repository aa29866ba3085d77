// Stand-in for Google Play services tasks: a local, offline replacement.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
