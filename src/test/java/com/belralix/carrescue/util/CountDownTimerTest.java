/*
 * Feeds a CountDownTimer twenty updates of 0.25 s and checks the tick values it reports, that its
 * finish listener runs exactly once and that isDeath is true afterwards.
 */
package com.belralix.carrescue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CountDownTimerTest {

    @Test
    public void ticksOncePerSecondAndFinishesOnceAfterZero() {
        List<Float> ticks = new ArrayList<>();
        int[] finished = {0};
        CountDownTimer timer = new CountDownTimer(2, 0);
        timer.setTickListener(ticks::add);
        timer.setFinishListener(() -> finished[0]++);

        // Twenty frames of 0.25 s add up to 5 s.
        for (int frame = 0; frame < 5 * 4; frame++) {
            timer.startUpdate(0.25f);
        }

        assertEquals(List.of(1f, 0f, 0f), ticks);
        assertEquals(1, finished[0]);
        assertTrue(timer.isDeath());
    }
}
