/*
 * Callback for a platform request; cancelled and error do nothing unless overridden.
 */
package com.belralix.carrescue.dialog;

public abstract class CrossCallback {
    public abstract void complete();
    public void cancelled() {}

    public void error() {}
}
