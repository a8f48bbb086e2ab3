package com.belralix.carrescue.util;

/**
 * A map point given in whole units.
 */
public class ToaDo {
    int x;
    int y;

    public ToaDo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
