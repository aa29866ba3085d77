/*
 * Single-method callback that tells the caller whether a consume request ended with an OK
 * response.
 */
package com.telteza.base;

public interface ConsumeCallback {
    void onComplete(boolean success);
}
