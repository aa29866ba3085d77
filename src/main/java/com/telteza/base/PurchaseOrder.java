/*
 * Holds one order's fields and makes sure its outcome reaches Purchase only once. Whichever of
 * succeed, cancel or finish runs first is logged and forwarded, and any later call does nothing.
 */
package com.telteza.base;

import com.telteza.BELog;

/**
 * One order of the game's, reported once: succeeded, cancelled or finished with a state code.
 */
public final class PurchaseOrder {
    public final long oid;
    public final int goodsType;
    public final String goodsName;
    public final int coinNum;
    public final int countryId;
    public final String openId;
    public final String partnerGoodsId;
    /**
     * Set by the first report. This keeps an order that gets both a success and a cancel from
     * reaching the game twice.
     */
    private boolean reported;

    PurchaseOrder(long oid, int goodsType, String goodsName, int coinNum, int countryId, String openId, String partnerGoodsId) {
        this.oid = oid;
        this.goodsType = goodsType;
        this.goodsName = goodsName;
        this.coinNum = coinNum;
        this.countryId = countryId;
        this.openId = openId;
        this.partnerGoodsId = partnerGoodsId;
    }

    /**
     * Returns true only on the first call. That call sets the flag and logs the outcome with the
     * order id and sku.
     */
    private boolean report(String outcome) {
        if (reported) {
            return false;
        }
        reported = true;
        BELog.d("PurchaseOrder oid=" + oid + " sku=" + partnerGoodsId + " " + outcome);
        return true;
    }

    void succeed() {
        if (report("succeeded")) {
            Purchase.onPaySuccess(this);
        }
    }

    void cancel() {
        if (report("cancelled")) {
            Purchase.onPayCancel(this);
        }
    }

    void finish(String stateCode, String msg) {
        if (report("finished " + stateCode + " " + msg)) {
            Purchase.onPayFail(this, stateCode, msg);
        }
    }
}
