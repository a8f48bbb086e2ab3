/*
 * Lets shared code start a platform request that reports back through a CrossCallback.
 */
package com.belralix.carrescue.dialog;

public interface CrossPlatformInterface {

    void create(CrossCallback callback);

}
