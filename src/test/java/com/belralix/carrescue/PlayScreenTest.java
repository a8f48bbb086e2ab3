/*
 * Plays PlayScreen levels on the harness and checks movement, the camera, firing, the points for
 * each kind of hit, enemy fire and lives, houses and their pickups, the HUD, the pause menu, the
 * sound switch, the win and lose dialogs, and saving on close. Each test opens a level with
 * startLevel and moves sprites straight to where a hit or pickup happens through reflection and
 * run(). It then advances frames and reads fields back. The ad hooks count their calls, and the
 * rewarded one completes at once.
 */
package com.belralix.carrescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.belralix.carrescue.dialog.DialogGame;
import com.belralix.carrescue.enemy.BomDich;
import com.belralix.carrescue.enemy.BossDich;
import com.belralix.carrescue.enemy.LoCots;
import com.belralix.carrescue.enemy.MayBayDich;
import com.belralix.carrescue.enemy.Nguoi;
import com.belralix.carrescue.enemy.NguoiDich;
import com.belralix.carrescue.enemy.TankDich;
import com.belralix.carrescue.enemy.ToaDich;
import com.belralix.carrescue.enemy.VienDan;
import com.belralix.carrescue.house.Nha;
import com.belralix.carrescue.house.Nha2;
import com.belralix.carrescue.house.NgoiNha;
import com.belralix.carrescue.house.NgoiNha2;
import com.belralix.carrescue.util.ControlStatic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayScreenTest {
    GameHarness harness;
    PlayScreen play;
    /**
     * Counts of calls to the interstitial hook and to the rewarded-video hook.
     */
    AtomicInteger interstitials = new AtomicInteger();
    AtomicInteger rewardedVideos = new AtomicInteger();

    /** Textures and sounds loaded while the main menu alone is open. */
    int menuTextures, menuSounds;

    @Before
    public void startGame() throws Exception {
        harness = new GameHarness(interstitials::incrementAndGet, callback -> {
            rewardedVideos.incrementAndGet();
            // Completes at once, so a tap on the ad button acts as a watched video.
            callback.complete();
        });
        harness.frames(1);
        menuTextures = harness.liveTextures();
        menuSounds = harness.liveSounds();
    }

    /** Back on a new main menu, all that the levels and dialogs loaded is released. */
    void assertOnlyTheMenuIsLoaded() throws Exception {
        assertTrue(harness.game.getScreen() instanceof MainMenu);
        assertEquals(menuTextures, harness.liveTextures());
        Thread.sleep(1500);
        assertEquals("sounds, once the click sound of the menu left has gone", menuSounds, harness.liveSounds());
    }

    @After
    public void stopGame() throws Exception {
        // ControlStatic.SOUND is static and outlives the test, so it is switched back on for the
        // next one.
        ControlStatic.SOUND = true;
        harness.exit();
    }

    PlayScreen startLevel(int level) throws Exception {
        // The tests below read these arguments as three lives, shot strength 100, score 0 and one
        // coin.
        harness.run(() -> harness.game.setScreen(new PlayScreen(harness.game, level, 3, 100, 0, 1)));
        harness.frames(1);
        play = (PlayScreen) harness.game.getScreen();
        return play;
    }

    <T> T part(String name) throws Exception {
        return GameHarness.field(play, name);
    }

    int score() throws Exception {
        return part("SCORE");
    }

    /** Puts the player's shot on the target for one frame. */
    void shoot(Sprite target) throws Exception {
        harness.run(() -> {
            Rectangle box = target.getBoundingRectangle();
            // The shot's corner goes 10 left of and 10 below the target's center, so the next
            // frame's collision check finds the two overlapping.
            play.player.tenLua.setPosition(box.x + box.width / 2 - 10, box.y + box.height / 2 - 10);
        });
        harness.frames(1);
    }

    /** Puts an enemy bullet on the player for one frame. */
    void hitPlayer(VienDan bullet) throws Exception {
        // Set 5 in from the player's corner so the bullet overlaps the player.
        harness.run(() -> bullet.vienDanSprite.setPosition(play.player.getX() + 5, play.player.getY() + 5));
        harness.frames(1);
    }

    void runUntil(Callable<Boolean> condition, int maxFrames) throws Exception {
        // The condition is checked before each frame, so no frame runs if it already holds; if it
        // still fails after maxFrames, the final assertion fails.
        for (int i = 0; i < maxFrames && !harness.call(condition); i++) {
            harness.frames(1);
        }
        assertTrue(harness.call(condition));
    }

    Dialog dialog() throws Exception {
        // Only a dialog still on a stage counts as open.
        return harness.find(Dialog.class, d -> d.getStage() != null);
    }

    TextButton dialogButton(String text) throws Exception {
        Dialog dialog = dialog();
        // Searched inside the open dialog only, so a button with the same text elsewhere is not
        // picked.
        return harness.call(() -> GameHarness.search(dialog, TextButton.class, b -> b.getText().toString().equals(text)));
    }

    @Test
    public void keysAndTouchpadDriveThePlayerTheWallStopsItAndTheCameraFollows() throws Exception {
        startLevel(1);
        Player player = play.player;
        float startX = player.getX();
        harness.hold(Input.Keys.DPAD_RIGHT, 20);
        // Game time is 1/60 s per frame, so 20 frames at 0.9 units each move the player 18 units.
        assertEquals(startX + 20 * 0.9f, player.getX(), 0.01f);
        assertEquals("right", player.movement);
        // The camera is checked after one more frame with no key held, so the player no longer
        // moves.
        harness.frames(1);
        assertEquals(player.getX(), play.camera.position.x, 0.01f);
        assertEquals(player.getY(), play.camera.position.y, 0.01f);

        Touchpad touchpad = part("touchpad");
        float startY = player.getY();
        // The point (85, 160) in the touchpad's coordinates, turned into screen coordinates, is
        // pressed for 10 frames; the test expects 10 × 0.9 = 9 units up.
        Vector2 knob = harness.call(() -> touchpad.getStage().stageToScreenCoordinates(
                touchpad.localToStageCoordinates(new Vector2(85, 160))));
        harness.run(() -> Gdx.input.getInputProcessor().touchDown((int) knob.x, (int) knob.y, 0, Input.Buttons.LEFT));
        harness.frames(10);
        harness.run(() -> Gdx.input.getInputProcessor().touchUp((int) knob.x, (int) knob.y, 0, Input.Buttons.LEFT));
        assertEquals(startY + 10 * 0.9f, player.getY(), 0.01f);
        assertEquals("up", player.movement);

        assertTrue(play.bounds.size() > 0);
        // 80 frames give up to 72 units of downward travel.
        harness.hold(Input.Keys.DPAD_DOWN, 80);
        assertTrue("the bottom wall (y 0..32) stops the player", player.getY() > 28);
    }

    @Test
    public void fireThrowsAGrenadeOrARocketTowardTheFacingDirectionAndItExplodes() throws Exception {
        startLevel(1);
        Player player = play.player;
        // One frame of up turns the player to face up while moving it only 0.9.
        harness.hold(Input.Keys.DPAD_UP, 1);
        float startY = player.getY();
        harness.tap(harness.button("A"));
        assertTrue(player.tenLua.isDangBan);
        harness.frames(20);
        assertTrue("the grenade flies up", player.tenLua.getY() > startY + 20);
        runUntil(() -> !player.tenLua.isDangBan, 120);
        assertTrue("it explodes where it came down", player.tenLua.vuNo.getY() > startY + 20);

        // At strength 120 the test expects a rocket in place of a grenade.
        harness.run(() -> player.setSucManhDan(120));
        harness.hold(Input.Keys.DPAD_RIGHT, 1);
        float startX = player.getX();
        harness.tap(harness.button("A"));
        assertTrue(player.tenLua.isDangBan);
        assertEquals("a rocket turns to face right", -90, player.tenLua.tenLuaSprite.getRotation(), 0.01f);
        runUntil(() -> !player.tenLua.isDangBan, 120);
        assertTrue(player.tenLua.vuNo.getX() > startX + 20);
    }

    @Test
    public void eachKindOfHitScoresItsPointsAndABossLosesThePlayersStrengthPerHit() throws Exception {
        startLevel(2);
        NguoiDich people = part("nguoiDich");
        // Points from the running totals: person 2, tank 3, bunker 5, plane 5, tower 5.
        shoot(people.nguois.get(0));
        assertEquals(2, score());
        TankDich tanks = part("tankDich");
        shoot(tanks.tank.get(0));
        assertEquals(5, score());
        LoCots bunkers = part("loCots");
        shoot(bunkers.loCots.get(0));
        assertEquals(10, score());
        MayBayDich planes = part("mayBayDich");
        shoot(planes.mayBay.get(0).mayBaySprite);
        assertEquals(15, score());
        ToaDich towers = part("toaDich");
        shoot(towers.toa[0]);
        assertEquals(20, score());

        BossDich bosses = part("bossDich");
        // Each hit takes the player's strength off the boss: 200 is left after a hit at strength
        // 100, then 200 − 150 = 50, and the third hit kills it for 5 points, 25 in all.
        shoot(bosses.bosses[0].bossSprite);
        assertEquals(200, bosses.bosses[0].mau);
        harness.run(() -> play.player.setSucManhDan(150));
        shoot(bosses.bosses[0].bossSprite);
        assertEquals(50, bosses.bosses[0].mau);
        assertEquals(20, score());
        shoot(bosses.bosses[0].bossSprite);
        assertTrue(bosses.bosses[0].isDeath);
        assertEquals(25, score());
        assertNotNull(harness.label("00025"));
    }

    @Test
    public void enemiesFireAndDriveAtThePlayerAndAHitCostsALifeUntilTheLoseDialog() throws Exception {
        startLevel(1);
        Player player = play.player;
        LoCots bunkers = part("loCots");
        TankDich tanks = part("tankDich");
        Vector2 tank = tanks.tank.get(5).getBoundingRectangle().getCenter(new Vector2());
        float tankDistance = tank.dst(player.getX(), player.getY());
        // 60 frames are one second of game time, enough for the bunker and tank in range to fire
        // and for the tank to close in.
        harness.frames(60);
        VienDan bunkerShot = bunkers.loCots.get(7).vienDan[0];
        assertTrue("the bunker in range fires", GameHarness.<Boolean>field(bunkerShot, "isDangBay"));
        assertTrue("the tank drives closer", tanks.tank.get(5).getBoundingRectangle().getCenter(new Vector2())
                .dst(player.getX(), player.getY()) < tankDistance);
        assertTrue("the tank in range fires", GameHarness.<Boolean>field(tanks.tank.get(5).vienDan, "isDangBay"));
        assertEquals("a far tank's bullet stays parked", new Vector2(-100, -100),
                GameHarness.field(tanks.tank.get(0).vienDan, "position"));

        // The player may still be in its death state at the start of a level, so hits are tested
        // only once it has cleared.
        runUntil(() -> !player.isDeath, 200);
        int lives = player.getMang();
        hitPlayer(bunkerShot);
        assertEquals(lives - 1, player.getMang());
        assertNotNull(harness.label("X " + (lives - 1)));
        assertTrue(player.isDeath);
        // The tank that drove up would ram the player at each respawn, down to the last life.
        harness.run(() -> tanks.tank.get(5).setPosition(-600, -700));
        runUntil(() -> !player.isDeath, 200);

        // With no lives left, the next hit ends the game and shows the lose dialog.
        harness.run(() -> player.setMang(0));
        hitPlayer(bunkerShot);
        assertTrue(GameHarness.<Boolean>field(play, "OVERGAME"));
        assertNotNull(dialogButton("Watch Ads \nto Continue"));
    }

    @Test
    public void aDeadFigureNearThePlayerLoadsNoTextureEachFrame() throws Exception {
        startLevel(1);
        Nguoi figure = GameHarness.<NguoiDich>field(play, "nguoiDich").nguois.get(0);
        harness.run(() -> {
            figure.setPosition(play.player.getX() + 150, play.player.getY() + 50);
            // The figure dies 150 units right of and 50 above the player; once one frame has shown
            // it dead, 20 more frames must leave the texture count unchanged.
            figure.hySinh();
        });
        harness.frames(1);
        int textures = harness.liveTextures();
        harness.frames(20);
        assertEquals(textures, harness.liveTextures());
    }

    @Test
    public void aBulletFiredAgainBeforeItsFlightEndsFliesItsWholeNewFlight() throws Exception {
        startLevel(1);
        VienDan bullet = harness.call(() -> {
            VienDan made = new VienDan(new Vector2(-100, -100));
            GameHarness.<Stage>field(play, "stage").addActor(made);
            // A new bullet parked at (-100, -100) is added to the level's stage and fired.
            made.danBay(0, 0, 100, 0, 1f);
            return made;
        });
        // Uses real sleeps, not frames, since the test expects the flight to end on wall-clock
        // time. Timeline: fired at 0 ms, fired again at 500 ms, still flying at 1200 ms, and
        // parked back at x −100 by 1800 ms.
        Thread.sleep(500);
        harness.run(() -> bullet.danBay(0, 0, 100, 0, 1f));
        Thread.sleep(700);
        assertTrue("the first flight's end does not cut the second short",
                harness.call(() -> GameHarness.<Boolean>field(bullet, "isDangBay")));
        Thread.sleep(600);
        assertEquals(-100, harness.call(bullet::getX), 0.01f);
    }

    @Test
    public void aMineCostsALife() throws Exception {
        startLevel(2);
        BomDich mines = part("bomDich");
        runUntil(() -> !play.player.isDeath, 200);
        int lives = play.player.getMang();
        // Placing the player on the first mine for one frame must cost a life and set the mine
        // dead.
        harness.run(() -> play.player.setPosition(mines.bom[0].getX(), mines.bom[0].getY()));
        harness.frames(1);
        assertEquals(lives - 1, play.player.getMang());
        assertTrue(mines.bom[0].isDeath);
    }

    @Test
    public void shotHousesFreeAHostageToCollectOrARocketItemThatRaisesStrengthAndRange() throws Exception {
        startLevel(1);
        Player player = play.player;
        Nha house = GameHarness.<NgoiNha>field(play, "ngoiNha").nha[0];
        float houseX = house.getX();
        shoot(house);
        // A shot house frees its hostage 70 units right of the house; walking onto the hostage
        // collects it and parks it at x −100.
        assertEquals(houseX + 70, house.nguoiNha.getX(), 0.01f);
        harness.run(() -> player.setPosition(house.nguoiNha.getX(), house.nguoiNha.getY()));
        harness.frames(1);
        assertTrue("the hostage is collected", house.nguoiNha.isDeath);
        assertEquals(-100, house.nguoiNha.getX(), 0.01f);

        Nha2 itemHouse = GameHarness.<NgoiNha2>field(play, "ngoiNha2").nha[0];
        float itemHouseX = itemHouse.getX();
        shoot(itemHouse);
        // The rocket item appears at the house's own x; picking it up sets strength 120 on both
        // the player and its shot, and range 130.
        assertEquals(itemHouseX, itemHouse.itemTenLua.getX(), 0.01f);
        harness.run(() -> player.setPosition(itemHouse.itemTenLua.getX(), itemHouse.itemTenLua.getY()));
        harness.frames(1);
        assertEquals(120, player.getSucManhDan());
        assertEquals(130, player.getTamXaDan(), 0.01f);
        assertEquals(120, player.tenLua.sucManh);
    }

    @Test
    public void hudShowsLivesAndAFiveDigitScoreAndEvery160PointsGiveALife() throws Exception {
        startLevel(1);
        assertNotNull(harness.label("X 3"));
        assertNotNull(harness.label("00000"));
        int lives = play.player.getMang();
        // 158 is set through reflection so that one kill crosses 160: going from 158 to 166 gives
        // one life, and the next kill, short of 320, gives none.
        GameHarness.setField(play, "SCORE", 158);
        NguoiDich people = part("nguoiDich");
        shoot(people.nguois.get(4));
        assertEquals(166, score());
        assertNotNull(harness.label("00166"));
        assertEquals(lives + 1, play.player.getMang());
        assertNotNull(harness.label("X " + (lives + 1)));

        shoot(people.nguois.get(10));
        assertEquals("no second life for the same multiple", lives + 1, play.player.getMang());
    }

    @Test
    public void menuPausesAndExitAsksFirstAsDoesBack() throws Exception {
        startLevel(1);
        Player player = play.player;
        harness.tap(harness.button("Menu"));
        float x = player.getX();
        harness.hold(Input.Keys.DPAD_RIGHT, 10);
        assertEquals("paused", x, player.getX(), 0.01f);
        harness.tap(harness.button("Resume"));
        harness.hold(Input.Keys.DPAD_RIGHT, 10);
        assertTrue(player.getX() > x);

        harness.tap(harness.button("Menu"));
        int textures = harness.liveTextures();
        harness.tap(harness.button("Exit"));
        assertNotNull(harness.label("Are you sure?"));
        harness.tap(dialogButton("Cancel"));
        // 40 frames give the cancelled dialog time to leave the stage before the label is looked
        // for again.
        harness.frames(40);
        assertNull(harness.label("Are you sure?"));
        assertTrue(harness.game.getScreen() instanceof PlayScreen);
        assertEquals("the closed dialog is released", textures, harness.liveTextures());

        // Three frames of one held Back must open one confirm dialog, not three.
        harness.hold(Input.Keys.BACK, 3);
        Stage stage = part("stage");
        assertEquals("one press held for three frames asks once", 1,
                (long) harness.call(() -> Arrays.stream(stage.getActors().toArray()).filter(a -> a instanceof Dialog).count()));
        harness.tap(dialogButton("Exit"));
        assertOnlyTheMenuIsLoaded();
    }

    @Test
    public void theSoundImageSwitchesAllSoundsOffAndOn() throws Exception {
        startLevel(1);
        Image soundOn = part("soundOn");
        Image soundOff = part("soundOff");
        float spotX = soundOn.getX();
        // The on and off images swap in place: the off image takes the spot where the on image
        // stood, and back again.
        harness.tap(soundOn);
        assertFalse(ControlStatic.SOUND);
        assertEquals(spotX, soundOff.getX(), 0.01f);
        harness.tap(soundOff);
        assertTrue(ControlStatic.SOUND);
        assertEquals(spotX, soundOn.getX(), 0.01f);
    }

    @Test
    public void killingEveryBossWinsAndNextCarriesOnToTheNextLevel() throws Exception {
        startLevel(1);
        BossDich bosses = part("bossDich");
        // Each boss takes two shots at strength 100, and the win dialog must not appear until the
        // last one dies.
        for (int k = 0; k < bosses.bosses.length; k++) {
            assertNull("no win before every boss is dead", harness.label("Lever: "));
            shoot(bosses.bosses[k].bossSprite);
            shoot(bosses.bosses[k].bossSprite);
        }
        assertTrue(GameHarness.<Boolean>field(play, "WIN"));
        assertNotNull(harness.label("Lever: "));
        assertNotNull(harness.label("1 clear !"));
        int lives = play.player.getMang();
        int score = score();

        harness.tap(dialogButton("Next"));
        PlayScreen next = (PlayScreen) harness.game.getScreen();
        // Lives and score carry over into the new level.
        assertEquals(2, (int) GameHarness.field(next, "LEVER"));
        assertEquals(lives, next.player.getMang());
        assertEquals(score, (int) GameHarness.field(next, "SCORE"));
    }

    @Test
    public void afterLevelFourNextWrapsToLevelOneAndHomeGoesToTheMenu() throws Exception {
        startLevel(4);
        // showWin is called directly to reach the dialog without fighting level 4.
        harness.run(() -> play.showWin());
        assertNotNull(harness.label("4 clear !"));
        harness.tap(dialogButton("Next"));
        PlayScreen next = (PlayScreen) harness.game.getScreen();
        assertEquals(1, (int) GameHarness.field(next, "LEVER"));

        play = next;
        harness.run(() -> play.showWin());
        harness.tap(dialogButton("Home"));
        assertOnlyTheMenuIsLoaded();
    }

    @Test
    public void loseDialogRevivesAfterARewardedVideoAndAgainSpendsACoin() throws Exception {
        startLevel(3);
        int textures = harness.liveTextures();
        harness.run(() -> {
            play.player.setMang(0);
            // The lose dialog is shown directly, with no lives and OVERGAME set, as a hit on the
            // last life would leave it.
            GameHarness.setField(play, "OVERGAME", true);
            play.showLose();
        });
        assertNotNull(harness.label("Coin: "));
        assertNotNull(harness.label("1"));
        TextButton ads = dialogButton("Watch Ads \nto Continue");
        // The first tap plays the rewarded video and turns the button into Continue; the second
        // tap revives the player at (460, 33) with one life and closes the dialog.
        harness.tap(ads);
        assertEquals(1, rewardedVideos.get());
        assertEquals("Continue", harness.call(() -> ads.getText().toString()));
        // The player is moved away so the revive position is seen to come from the dialog.
        harness.run(() -> play.player.setPosition(600, 600));
        harness.tap(ads);
        assertFalse(GameHarness.<Boolean>field(play, "OVERGAME"));
        assertEquals(460, play.player.getX(), 0.01f);
        assertEquals(33, play.player.getY(), 0.01f);
        assertEquals("the revived player has a life", 1, play.player.getMang());
        assertNotNull(harness.label("X 1"));
        assertEquals("the closed dialog is released", textures, harness.liveTextures());

        harness.run(() -> play.showLose());
        // Again restarts level 3 and spends the one coin; with none left, the same button reads
        // "Coin = 0" and leads to the main menu.
        harness.tap(dialogButton("Again"));
        PlayScreen again = (PlayScreen) harness.game.getScreen();
        assertEquals(3, (int) GameHarness.field(again, "LEVER"));
        assertEquals(0, PlayScreen.COIN);

        play = again;
        harness.run(() -> play.showLose());
        harness.tap(dialogButton("Coin = 0"));
        assertTrue(harness.game.getScreen() instanceof MainMenu);
    }

    @Test
    public void twoHitsInOneFrameOnTheLastLifeOpenOneLoseDialogAndContinueLeavesNone() throws Exception {
        startLevel(1);
        LoCots bunkers = part("loCots");
        Stage stage = part("stage");
        harness.run(() -> {
            play.player.setMang(0);
            // Two bunker bullets overlap the player in the same frame while it has no lives left.
            bunkers.loCots.get(0).vienDan[0].vienDanSprite.setPosition(play.player.getX() + 5, play.player.getY() + 5);
        });
        hitPlayer(bunkers.loCots.get(1).vienDan[0]);
        Callable<Long> dialogs = () -> Arrays.stream(stage.getActors().toArray()).filter(a -> a instanceof Dialog).count();
        assertEquals(1, (long) harness.call(dialogs));
        TextButton ads = dialogButton("Watch Ads \nto Continue");
        harness.tap(ads);
        harness.tap(ads);
        // Watch, then Continue, closes the one dialog and leaves none behind.
        assertEquals(0, (long) harness.call(dialogs));
    }

    @Test
    public void loseDialogAsksForAnInterstitialSomeTimesOnlyAndHomeGoesToTheMenu() throws Exception {
        startLevel(1);
        harness.run(() -> {
            Stage stage = part("stage");
            // Thirty lose dialogs are shown at once; the test expects the interstitial hook to be
            // called for some of them but not all.
            for (int i = 0; i < 30; i++) {
                new DialogGame(harness.game, stage).showLose(part("font"), 0, 1, () -> { });
            }
        });
        assertTrue(interstitials.get() > 0 && interstitials.get() < 30);
        harness.tap(dialogButton("Home"));
        assertTrue(harness.game.getScreen() instanceof MainMenu);
    }

    @Test
    public void closingTheGameDuringPlaySavesThePlayer() throws Exception {
        // The old save is deleted first, so what readPlayer finds comes from this test.
        Gdx.files.local("player.dat").delete();
        startLevel(1);
        // One frame of left turns the player to face left, which the save must keep.
        harness.hold(Input.Keys.DPAD_LEFT, 1);
        harness.run(() -> {
            play.player.setMang(2);
            play.player.setSucManhDan(140);
            play.player.setTamXaDan(150);
            // Disposing the game on its own thread also disposes the play screen, which writes the
            // player; readPlayer then reads it back.
            harness.game.dispose();
        });
        Player saved = Player.readPlayer();
        assertEquals(2, saved.getMang());
        assertEquals(140, saved.getSucManhDan());
        assertEquals(150, saved.getTamXaDan(), 0.01f);
        assertEquals("left", saved.movement);
    }
}
