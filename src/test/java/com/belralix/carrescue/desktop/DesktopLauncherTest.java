/*
 * Runs the desktop launcher on its own thread, waits for the main menu, checks the 800x480 window,
 * clicks once and waits for the play screen, then exits. Each screen check runs on the render
 * thread through a posted runnable.
 */
package com.belralix.carrescue.desktop;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.belralix.carrescue.MainGame;
import com.belralix.carrescue.MainMenu;
import com.belralix.carrescue.PlayScreen;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Needs a display: under Xvfb on a machine without one (see the README).
 */
public class DesktopLauncherTest {

    @Test(timeout = 120000)
    public void desktopStartOpensTheMainMenuAndPlayGameOpensLevelOne() throws Exception {
        // The Lwjgl3Application constructor runs the game loop and returns only after exit, so
        // main gets a thread of its own.
        Thread desktop = new Thread(() -> DesktopLauncher.main(new String[0]));
        desktop.start();
        awaitScreen(MainMenu.class);
        assertEquals(800, Gdx.graphics.getWidth());
        assertEquals(480, Gdx.graphics.getHeight());

        Gdx.app.postRunnable(() -> {
            // A press and release at one point go straight to the current input processor, on the
            // render thread.
            Gdx.input.getInputProcessor().touchDown(400, 200, 0, Input.Buttons.LEFT);
            Gdx.input.getInputProcessor().touchUp(400, 200, 0, Input.Buttons.LEFT);
        });
        awaitScreen(PlayScreen.class);
        Gdx.app.exit();
        desktop.join();
    }

    private static void awaitScreen(Class<? extends Screen> type) throws InterruptedException {
        AtomicBoolean shown = new AtomicBoolean();
        // Gdx.app stays unset until the launcher builds it; the latch holds this thread until the
        // posted check has read the screen.
        while (!shown.get()) {
            Thread.sleep(100);
            if (Gdx.app instanceof Lwjgl3Application) {
                CountDownLatch asked = new CountDownLatch(1);
                Gdx.app.postRunnable(() -> {
                    shown.set(type.isInstance(((MainGame) Gdx.app.getApplicationListener()).getScreen()));
                    asked.countDown();
                });
                asked.await();
            }
        }
    }
}
