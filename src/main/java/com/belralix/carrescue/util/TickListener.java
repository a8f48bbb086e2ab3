/*
 * Callback CountDownTimer invokes each counted second with the remaining count.
 */
package com.belralix.carrescue.util;

public interface TickListener {
    public void onTickListener(float scoreTime);
}
