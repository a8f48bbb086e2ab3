package com.belralix.carrescue;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: the GL ES 2.0 check that AndroidGraphics makes in native code answers
 * yes here. No GL surface exists, so MainGame.create() never runs under Robolectric.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
