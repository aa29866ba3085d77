/*
 * Keeps at most one modal progress dialog on the current activity while an order is with the
 * store.
 */
package com.telteza.base;

import android.app.ProgressDialog;

/**
 * The progress dialog shown while an order is with the store.
 */
final class PayProgress {
    private static ProgressDialog dialog;

    private PayProgress() {
    }

    static void show() {
        // Closing any earlier dialog first keeps only one on screen, and keeps the static field
        // pointing at the visible one.
        dismiss();
        dialog = ProgressDialog.show(App.getInstance().getActivity(), null, "Processing the purchase...", true);
    }

    static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
