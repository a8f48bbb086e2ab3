package com.belralix.carrescue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.belralix.carrescue.ads.AdsInterstialHandler;
import com.belralix.carrescue.dialog.CrossPlatformInterface;

/**
 * The game: holds the platform's ad hooks and the Back flag that the screens share, and opens the
 * main menu.
 */
public class MainGame extends Game {
    public AdsInterstialHandler adsInterstialHandler;
    public CrossPlatformInterface crossPlatformInterface;
    public boolean backPressed = false;

    public MainGame(AdsInterstialHandler adsInterstialHandler, CrossPlatformInterface crossPlatformInterface) {
        this.adsInterstialHandler = adsInterstialHandler;
        this.crossPlatformInterface = crossPlatformInterface;
    }

    @Override
    public void create() {
        // The screens poll Back themselves; uncaught, Android would close the activity at once.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        setScreen(new MainMenu(this));
    }

    @Override
    public void dispose() {
        // Game.dispose() only hides the screen; disposing it too lets PlayScreen save the player.
        super.dispose();
        if (screen != null) screen.dispose();
    }
}
