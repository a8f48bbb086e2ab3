/*
 * Counts worldTimer down by one each time the delta summed in timeCount reaches 1, and reports
 * each new value to the tick listener. A tick that finds the count already at 0 calls the finish
 * listener and sets isDeath, which stops further counting until setDeath(false). Both listeners
 * are called without null checks, so set them before the first tick.
 */
package com.belralix.carrescue.util;

public class CountDownTimer {
    public CountDownTimer(float worldTime, float timeCount) {
        worldTimer = worldTime;
        this.timeCount = timeCount;
    }

    FinishListener finishListener;
    TickListener tickListener;
    float worldTimer = 300;
    float timeCount = 1;
    boolean isDeath = false;

    public void startUpdate(float delta) {
        // count down the scoreTime
        if (!isDeath) {
            timeCount += delta;
            // Example: with (2, 1) the first call ticks at once, giving 1, then 0 a second later;
            // the next tick calls finish and still reports 0.
            if (timeCount >= 1) {
                if (worldTimer > 0)
                    worldTimer--;
                else {
                    finishListener.onFinishListener();
                    isDeath = true;
                }

                tickListener.onTickListener(worldTimer);
                timeCount = 0;
            }
        }
    }

    public boolean isDeath() {
        return isDeath;
    }

    public void setDeath(boolean isDeath) {
        this.isDeath = isDeath;
    }

    public void setTickListener(TickListener listener) {
        tickListener = listener;
    }

    public void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }
}
