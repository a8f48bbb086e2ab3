package com.belralix.carrescue.cons;

import com.badlogic.gdx.math.Vector2;

public class ViTri {

    /**
     * These are shared mutable Vector2 instances, so calling set or add on one changes it for
     * every caller.
     */
    public static final Vector2 POSITION_PLAYER = new Vector2(-500, -500); // vi tri bat dau cua player

    public static final Vector2 POSITION_ENEMY = new Vector2(-100, -100);

}
