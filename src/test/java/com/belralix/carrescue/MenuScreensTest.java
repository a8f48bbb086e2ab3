/*
 * Checks the main menu and the screens it opens: Back leaving the game, Play Game starting level
 * one with a coin count set by a saved preference, the More list's rows, links and scrolling, and
 * the Store's taps. Each time it also checks that the screens left behind release what they
 * loaded.
 */
package com.belralix.carrescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.belralix.carrescue.util.SharePrefer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MenuScreensTest {
    GameHarness harness;

    @Before
    public void startGame() throws Exception {
        harness = new GameHarness(() -> { }, callback -> { });
        // The first frame draws the menu that create opened, before any button is looked up.
        harness.frames(1);
    }

    @After
    public void stopGame() throws Exception {
        harness.exit();
    }

    @Test
    public void mainMenuOpensFirstAndBackTwiceExits() throws Exception {
        assertTrue(harness.game.getScreen() instanceof MainMenu);
        assertNotNull(harness.button("Play Game"));
        assertNotNull(harness.button("More"));
        assertNotNull(harness.button("Store"));

        // Three frames of one held press are one Back, since only the first frame sees it as just
        // pressed; a second press exits the game.
        harness.hold(Input.Keys.BACK, 3);
        assertEquals("one press held for three frames is one Back", 1, harness.exited.getCount());
        harness.hold(Input.Keys.BACK, 1);
        assertTrue(harness.exited.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void playGameStartsLevelOneWithThreeLivesAndOneCoinOrThirtyWhenBought() throws Exception {
        // Preferences outlive a test, so the coin flag is cleared first; the test expects 1 coin
        // with it empty and 30 with "da_mua_coin".
        harness.run(() -> SharePrefer.saveString("buyCoin", ""));
        harness.tap(harness.button("Play Game"));
        PlayScreen play = (PlayScreen) harness.game.getScreen();
        assertEquals(1, (int) GameHarness.field(play, "LEVER"));
        assertNotNull(harness.label("X 3"));
        assertNotNull(harness.label("00000"));
        assertEquals(100, play.player.getSucManhDan());
        assertEquals(1, PlayScreen.COIN);

        harness.run(() -> {
            SharePrefer.saveString("buyCoin", "da_mua_coin");
            // A fresh menu is opened on the game thread, so Play Game is tapped again after the
            // flag is set.
            harness.game.setScreen(new MainMenu(harness.game));
        });
        harness.tap(harness.button("Play Game"));
        assertEquals(30, PlayScreen.COIN);
        // Cleared again so later tests start with one coin.
        harness.run(() -> SharePrefer.saveString("buyCoin", ""));
    }

    @Test
    public void moreListsTheAppsAndHandsATouchedRowsLinkOn() throws Exception {
        // Baseline with only the menu loaded.
        int textures = harness.liveTextures();
        harness.tap(harness.button("More"));
        assertTrue(harness.game.getScreen() instanceof OtherScreen);
        Table rush = GameHarness.field(harness.game.getScreen(), "table0");
        assertNotNull(harness.label("Luyen Thi Tieng Anh B1"));

        harness.tap(rush);
        assertEquals(List.of("https://play.google.com/store/apps/details?id=com.duyky.rushattack"), harness.openedLinks);

        ScrollPane list = GameHarness.field(harness.game.getScreen(), "scrollpane");
        // A finger pressed on the first row and moved 100 pixels up the screen in ten steps of 10
        // (screen y grows downward) must count as a scroll, not a tap.
        harness.run(() -> {
            Vector2 row = rush.localToStageCoordinates(new Vector2(rush.getWidth() / 2, rush.getHeight() / 2));
            rush.getStage().stageToScreenCoordinates(row);
            InputProcessor input = Gdx.input.getInputProcessor();
            input.touchDown((int) row.x, (int) row.y, 0, Input.Buttons.LEFT);
            for (int y = 10; y <= 100; y += 10) {
                input.touchDragged((int) row.x, (int) row.y - y, 0);
            }
            input.touchUp((int) row.x, (int) row.y - 100, 0, Input.Buttons.LEFT);
        });
        harness.frames(1);
        assertTrue("the drag scrolls the list", list.getScrollY() > 0);
        assertEquals("and opens no link", 1, harness.openedLinks.size());

        harness.hold(Input.Keys.BACK, 3);
        assertTrue(harness.game.getScreen() instanceof MainMenu);
        assertEquals("Back held for three frames does not exit", 1, harness.exited.getCount());
        // The new menu loads as many textures as the first one did, so any extra texture would be
        // one that the More screen or the menu it left still holds.
        assertEquals("the list and the menu it left are released", textures, harness.liveTextures());
    }

    @Test
    public void storeOpensFromTheMenuLogsEachTapAndGoesBack() throws Exception {
        int textures = harness.liveTextures();
        int sounds = harness.liveSounds();
        harness.tap(harness.button("Store"));
        assertTrue(harness.game.getScreen() instanceof StoreScreen);
        assertNotNull(harness.label("Get 30 coin: "));

        StoreScreen store = (StoreScreen) harness.game.getScreen();
        // The buttons are read by reflection and tapped in turn; containsAll checks the four log
        // lines in any order.
        harness.tap(GameHarness.field(store, "buyAds"));
        harness.tap(GameHarness.field(store, "buyCoin"));
        harness.tap(GameHarness.field(store, "smallDonate"));
        harness.tap(GameHarness.field(store, "bigDonate"));
        assertTrue(harness.log.containsAll(List.of("ok: da click mua ads", "ok: da click mua coin",
                "ok: da click small", "ok: da click big")));

        harness.hold(Input.Keys.BACK, 1);
        assertTrue(harness.game.getScreen() instanceof MainMenu);
        assertEquals("the store and the menu it left are released", textures, harness.liveTextures());
        // Waits in real time, since the harness runs no frames on its own, for the menu's click
        // sound to be released.
        Thread.sleep(1500);
        assertEquals("the menu's click sound is released a second later", sounds, harness.liveSounds());
    }
}
