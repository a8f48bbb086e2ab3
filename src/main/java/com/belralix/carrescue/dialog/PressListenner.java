/*
 * Callback that showLose runs when the player continues after a rewarded video.
 */
package com.belralix.carrescue.dialog;

public interface PressListenner {
    void onPressed();
}
