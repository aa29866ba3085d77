/*
 * Keeps a map from sku to purchase token in memory, with a copy in the private "purchases"
 * SharedPreferences. init loads the map from the preferences. setPurchases and addPurchase change
 * only memory, and updatePurchases writes the whole map back. A change that is not followed by
 * updatePurchases is lost when the process ends.
 */
package com.telteza.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recorded purchases, sku to purchase token, kept in SharedPreferences.
 */
final class PurchaseStore {
    private static final Map<String, String> purchases = new HashMap<>();

    private PurchaseStore() {
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getApplication().getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    static void init() {
        purchases.clear();
        // Each stored value is read back through String.valueOf, so a value stored with another
        // type becomes its string form.
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            purchases.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    static void setPurchases(List<Purchase> list) {
        // This replaces the whole map, so a sku missing from the new list is dropped.
        purchases.clear();
        for (Purchase purchase : list) {
            addPurchase(purchase);
        }
    }

    static void addPurchase(Purchase purchase) {
        // A second purchase of the same sku overwrites the first token.
        purchases.put(purchase.getSku(), purchase.getPurchaseToken());
    }

    static void updatePurchases() {
        // Clearing first makes the preferences match the map exactly. apply writes asynchronously
        // and reports no failure.
        SharedPreferences.Editor editor = preferences().edit().clear();
        for (Map.Entry<String, String> entry : purchases.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
