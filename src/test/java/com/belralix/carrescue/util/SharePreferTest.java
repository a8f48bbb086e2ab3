/*
 * Round-trips a string through SharePrefer on headless local files and checks that a key never
 * saved reads as empty.
 */
package com.belralix.carrescue.util;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

import org.junit.Test;

public class SharePreferTest {

    @Test
    public void savedStringReadsBackAndAMissingKeyReadsEmpty() throws Exception {
        // No backend runs here, so Gdx.files is set by hand; deleting the files first stops an
        // earlier run leaving a value behind.
        Gdx.files = new HeadlessFiles();
        Gdx.files.local("neverSaved.dat").delete();
        Gdx.files.local("buyCoin.dat").delete();

        SharePrefer.saveString("buyCoin", "da_mua_coin");

        assertEquals("da_mua_coin", SharePrefer.readString("buyCoin"));
        assertEquals("", SharePrefer.readString("neverSaved"));
        Gdx.files.local("buyCoin.dat").delete();
    }
}
