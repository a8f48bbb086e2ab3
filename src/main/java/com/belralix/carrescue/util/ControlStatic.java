/*
 * Global sound switch; TenLua checks it before each sound plays.
 */
package com.belralix.carrescue.util;

public class ControlStatic {
    public static boolean SOUND = true;
}
