/*
 * Callback CountDownTimer invokes when a tick finds its count at zero.
 */
package com.belralix.carrescue.util;

public interface FinishListener {
    public void onFinishListener();
}
