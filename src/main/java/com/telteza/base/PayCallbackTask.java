/*
 * Runnable that carries one pay request to the UI thread. If the Play goods id is null or empty,
 * it reports failure code 1001 through Purchase.payCallbackOfFail and never touches billing.
 * Otherwise it passes all the order fields to GooglePlayIab.pay, which needs iab to have been
 * created by onApplicationCreate.
 */
package com.telteza.base;

final class PayCallbackTask implements Runnable {
    final GooglePlayPartner partner;
    final String partnerGoodsId;
    final int goodsType;
    final String goodsName;
    final int coinNum;
    final int countryId;
    final String openId;
    final long oid;

    PayCallbackTask(GooglePlayPartner partner, String partnerGoodsId, int goodsType, String goodsName,
                    int coinNum, int countryId, String openId, long oid) {
        this.partner = partner;
        this.partnerGoodsId = partnerGoodsId;
        this.goodsType = goodsType;
        this.goodsName = goodsName;
        this.coinNum = coinNum;
        this.countryId = countryId;
        this.openId = openId;
        this.oid = oid;
    }

    @Override
    public final void run() {
        if (this.partnerGoodsId == null || this.partnerGoodsId.length() == 0) {
            Purchase.payCallbackOfFail(1001, this.goodsType, this.goodsName, this.coinNum, this.countryId, this.openId);
        } else {
            partner.iab.pay(oid, goodsType, goodsName, coinNum, countryId, openId, this.partnerGoodsId);
        }
    }
}
