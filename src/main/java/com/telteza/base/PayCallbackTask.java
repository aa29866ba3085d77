package com.telteza.base;

final class PayCallbackTask implements Runnable {
    final GooglePlayPartner partner;
    final String orderId;
    final int goodsType;
    final String goodsName;
    final int amount;
    final int extraCode;
    final String partnerGoodsId;
    final long timestamp;

    PayCallbackTask(GooglePlayPartner partner, String orderId, int goodsType, String goodsName,
                    int amount, int extraCode, String partnerGoodsId, long timestamp) {
        this.partner = partner;
        this.orderId = orderId;
        this.goodsType = goodsType;
        this.goodsName = goodsName;
        this.amount = amount;
        this.extraCode = extraCode;
        this.partnerGoodsId = partnerGoodsId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        if (this.orderId == null || this.orderId.length() == 0) {
            Purchase.payCallbackOfFail_2(1001, this.goodsType, this.goodsName, this.amount, this.extraCode, this.partnerGoodsId);
        } else {
            partner.iab.pay(timestamp, goodsType, goodsName, amount, extraCode, partnerGoodsId, this.orderId);
        }
    }
}
