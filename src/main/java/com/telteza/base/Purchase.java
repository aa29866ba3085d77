/*
 * Passes order outcomes and subscription updates from partners and orders to the one listener the
 * game set. Each call does nothing while no listener is set. Order outcomes come through
 * PurchaseOrder, which makes sure each order reaches the game only once.
 */
package com.telteza.base;

/**
 * Tells the game how its orders end and which subscriptions are active.
 */
public final class Purchase {

    /** The game's side of purchases. */
    public interface Listener {
        void onPaySuccess(PurchaseOrder order);

        void onPayCancel(PurchaseOrder order);

        void onPayFail(PurchaseOrder order, String code, String message);

        void onSubscriptionUpdate(int partnerId, String sku, long expireTime);

        void onSubscriptionUpdateEnd();
    }

    /** The game's goods type of a subscription. */
    public static final int GOODS_TYPE_SUBSCRIPTION = 2;

    /**
     * There is one listener for the whole process. Setting a new one replaces the old one, and
     * null silences all purchase callbacks.
     */
    private static Listener listener;

    private Purchase() {
    }

    public static void setListener(Listener purchaseListener) {
        listener = purchaseListener;
    }

    public static boolean isSubscriptionGoods(int goodsType) {
        return goodsType == GOODS_TYPE_SUBSCRIPTION;
    }

    static void onPaySuccess(PurchaseOrder order) {
        if (listener != null) {
            listener.onPaySuccess(order);
        }
    }

    static void onPayCancel(PurchaseOrder order) {
        if (listener != null) {
            listener.onPayCancel(order);
        }
    }

    static void onPayFail(PurchaseOrder order, String code, String message) {
        if (listener != null) {
            listener.onPayFail(order, code, message);
        }
    }

    /** An order that failed before it reached the store. */
    static void payCallbackOfFail(int code, int goodsType, String goodsName, int coinNum, int countryId, String openId) {
        // The failure is reported with oid 0 and no partner goods id. The integer code becomes the
        // state string and the message is null. For example, code 3 reaches onPayFail as "3" with
        // a null message.
        new PurchaseOrder(0, goodsType, goodsName, coinNum, countryId, openId, null).finish(String.valueOf(code), null);
    }

    static void onSubscriptionUpdate(PartnerBase partner, String sku, long expireTime) {
        if (listener != null) {
            listener.onSubscriptionUpdate(partner.partnerId, sku, expireTime);
        }
    }

    static void onSubscriptionUpdateEnd() {
        if (listener != null) {
            listener.onSubscriptionUpdateEnd();
        }
    }
}
