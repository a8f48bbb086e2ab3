package com.belralix.carrescue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
    public void setScreen(Screen screen) {
        // Game.setScreen() only hides the screen that is left. It is disposed once the frame that
        // left it is over, since a screen may switch from its own render().
        final Screen left = this.screen;
        super.setScreen(screen);
        if (left != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    left.dispose();
                }
            });
        }
    }

    @Override
    public void dispose() {
        // Game.dispose() only hides the screen; disposing it too lets PlayScreen save the player.
        super.dispose();
        if (screen != null) screen.dispose();
    }
}
