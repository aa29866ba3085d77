/*
 * Defines what the engine needs from a store partner: lifecycle hooks from the application and
 * activity, payments, subscription checks, the store page and sharing. BEApplication calls
 * initContext and then onApplicationCreate, and BEActivity forwards create, resume and destroy.
 */
package com.telteza.base;

import android.content.Context;

import com.telteza.BEActivity;

import java.util.Properties;

/**
 * A store partner: payments, subscriptions, the store page and sharing. A partner may stand
 * linked to another one, which then gets the same context.
 */
public abstract class PartnerBase {
    protected int timeout;
    protected PartnerBase linkedPartner;
    protected Context context;
    /**
     * Purchase.onSubscriptionUpdate passes this id to the game, so the game can tell which partner
     * a subscription came from.
     */
    protected int partnerId;

    /**
     * For subclasses to call from initContext or initLinkedContext, so that the context and id are
     * set together.
     */
    protected final void setupContext(Context ctx, int id) {
        context = ctx;
        partnerId = id;
    }

    /** Hands the partner its context; each partner sets itself up from here. */
    public void initContext(Context ctx) {
    }

    /** Hands the linked partner its context; each partner sets it up from here. */
    public void initLinkedContext(Context ctx) {
    }

    public abstract void onApplicationCreate();

    public abstract void onActivityCreate(BEActivity activity);

    public abstract void onActivityResume();

    public abstract void onActivityDestroy();

    public abstract String getStoreUrl();

    public abstract String getPartnerGoodsId(Properties args);

    public abstract void pay(long oid, int goodsType, String goodsName, int coinNum, int countryId, String openId, Properties args);

    public abstract boolean evaluateApp(boolean enabled);

    public abstract boolean shareApp();

    public abstract void checkSubscription(boolean enabled);
}
