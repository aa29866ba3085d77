/*
 * Turns the consume outcome into the end of the current order: a successful consume marks the
 * order as succeeded, and a failure finishes it with state code 203 and a hint to restart the
 * purchase.
 */
package com.telteza.base;

final class ConsumeRetryCallback implements ConsumeCallback {
    final GooglePlayIab iab;

    ConsumeRetryCallback(GooglePlayIab iab) {
        this.iab = iab;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            iab.succeedOrder();
        } else {
            iab.completeOrder("203", "Purchase failed, restart the purchase may solve it.");
        }
    }
}
