/*
 * Runs one level of a top-down shooter as a libGDX Screen. show() loads the level's tiled map and
 * wall rectangles, builds the scene2d HUD (touchpad, fire, menu and sound buttons), and calls one
 * per-level setup method that places every enemy group and house at fixed map coordinates. Each
 * render() draws the map, pushes the player, rocket and walkers out of walls, and, unless isPause,
 * OVERGAME or WIN is set, moves the camera, updates every group and tests each kind of hit. Hits
 * award points through capNhatDiem or cost lives through nguoiChoiHySinh. Score, lives, level and
 * rocket power come in through the constructor, and dispose() saves the player before freeing
 * everything.
 */
package com.belralix.carrescue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.belralix.carrescue.cons.ViTri;
import com.belralix.carrescue.dialog.DialogGame;
import com.belralix.carrescue.dialog.PressListenner;
import com.belralix.carrescue.enemy.BomDich;
import com.belralix.carrescue.enemy.BossDich;
import com.belralix.carrescue.enemy.LoCots;
import com.belralix.carrescue.enemy.MayBayDich;
import com.belralix.carrescue.enemy.NguoiDich;
import com.belralix.carrescue.enemy.TankDich;
import com.belralix.carrescue.enemy.ToaDich;
import com.belralix.carrescue.house.NgoiNha;
import com.belralix.carrescue.house.NgoiNha2;
import com.belralix.carrescue.util.ControlStatic;
import com.belralix.carrescue.util.ToaDo;

import java.io.IOException;
import java.util.ArrayList;

public class PlayScreen implements Screen {
    /**
     * World sprite batch. Its projection matrix is only refreshed in the unpaused update pass, so
     * while paused it keeps the last view.
     */
    SpriteBatch batch;
    TiledMap map;
    /**
     * World camera, separate from the HUD stage's viewport. It is re-centred on the player each
     * unpaused frame.
     */
    OrthographicCamera camera;
    OrthogonalTiledMapRenderer renderer;
    /**
     * Wall rectangles read from map layer index 8. The wall pass at the top of render() tests them
     * against the player, rocket, tanks, people and house occupants.
     */
    ArrayList<Rectangle> bounds;
    private Skin touchpadSkin;
    private Touchpad.TouchpadStyle touchpadStyle;
    private Touchpad touchpad;
    private Drawable touchBackground;
    private Drawable touchKnob;
    /**
     * Besides the car, the player holds the rocket (tenLua) and its own explosion (vuNo), which
     * the collision code reads and resets directly.
     */
    Player player;
    /**
     * HUD stage. It is also the input processor and is handed to most enemy groups and to every
     * DialogGame.
     */
    private Stage stage;
    private Label.LabelStyle style;
    private Label labelScore, labelMang;
    private Table tbMenu;
    private TextButton btExit, btResume;
    private Skin skin;
    private TextButton.TextButtonStyle buttonStyle;
    private TextureAtlas buttonAtlas;
    private TextButton menuButton, fireButton;
    private TextButton.TextButtonStyle btStyle;
    private TextureAtlas btAtlas;
    private Sound vu_no, soundGun, vu_no2,vu_no3,soundNguoi,soundItem,vu_no4,soundTangMang;
    private Image soundOn, soundOff;
    private LoCots loCots;
    private NguoiDich nguoiDich;
    private TankDich tankDich;
    private MayBayDich mayBayDich;
    private NgoiNha ngoiNha;
    private NgoiNha2 ngoiNha2;
    private ToaDich toaDich;
    private BomDich bomDich;
    private BossDich bossDich;
    /**
     * Virtual HUD size. The fire button, sound icons and pause menu positions are all computed
     * from these two values.
     */
    private int VIEW_WIDTH = 800, VIEW_HEIGHT = 480;
    private MainGame game;
    private BitmapFont font;
    /**
     * Together with isPause, these gate the update and collision passes: every one of the three
     * must be false for the game to advance. WIN is set once every boss is dead, and OVERGAME is
     * set on the last loss.
     */
    private boolean OVERGAME = false, WIN = false;
    /**
     * Static, so every PlayScreen shares it, and each constructor call overwrites it with the
     * value passed in.
     */
    public static int COIN = 0;
    /**
     * Lives at level start. show() copies this onto the player, and from then on the live count is
     * player.mang, not this field.
     */
    private int MANG = 3;
    /**
     * Level number. It picks both the map file and the setup method. show() wraps any value above
     * 4 back to 1.
     */
    private int LEVER = 1;
    /**
     * Rocket power at level start, copied to the player in show(). Items raise it, and a lost life
     * resets it to 100.
     */
    private int SUC_MANH_DAN = 100;
    /**
     * Running score. Only capNhatDiem changes it during play, and the label shows it zero-padded
     * to five digits.
     */
    private int SCORE = 0;
    /**
     * Set by the Menu button and cleared by Resume. While true, the map, sprites and HUD still
     * draw and the wall pass still runs, but nothing updates or collides.
     */
    private boolean isPause=false;

    /**
     * Only stores the carried-over values. Every asset and game object is created in show(), so
     * render(), resize() and dispose() rely on show() having run first.
     */
    public PlayScreen(MainGame game, int lever, int mang, int sucManhDan, int score,int coin) {
        this.game = game;
        LEVER = lever;
        MANG = mang;
        SUC_MANH_DAN = sucManhDan;
        SCORE = score;
        OVERGAME = false;
        COIN=coin;
    }

    @Override
    public void show() {
        // 560 by 336 map units has the same 5:3 ratio as the 800 by 480 HUD (560/336 = 800/480 ≈
        // 1.667), so the world view is stretched the same way as the HUD.
        camera = new OrthographicCamera(560, 336);
        batch = new SpriteBatch();
        // A level past the last one restarts the cycle. For example, 5 becomes 1 and loads
        // tmx/maps_1.tmx.
        if (LEVER > 4) {
            LEVER = 1;
        }
        // The file name is built from the level number, so level 3 loads tmx/maps_3.tmx.
        map = new TmxMapLoader().load("tmx/maps_" + LEVER + ".tmx");
        renderer = new OrthogonalTiledMapRenderer(map);
        bounds = new ArrayList<Rectangle>();
        // Only rectangle objects on the layer at index 8 become walls. Other shapes there are
        // ignored, so each map file must keep its wall layer at that position.
        for (MapObject object : map.getLayers().get(8).getObjects().getByType(RectangleMapObject.class)) {
            bounds.add(((RectangleMapObject) object).getRectangle());
        }
        // The two touchpad textures are stored under names so they can be fetched back as
        // drawables for the style.
        touchpadSkin = new Skin();
        //set background image
        touchpadSkin.add("touchBackground", new Texture("gfx/touchBackground.png"));
        //set knob image
        touchpadSkin.add("touchKnob", new Texture("gfx/touchKnob.png"));
        //create TouchPad Style
        touchpadStyle = new Touchpad.TouchpadStyle();
        //Create Drawerble
        touchBackground = touchpadSkin.getDrawable("touchBackground");
        touchKnob = touchpadSkin.getDrawable("touchKnob");
        //Apply background and knob Drawable to TouchPad Style
        touchpadStyle.background = touchBackground;
        touchpadStyle.knob = touchKnob;

        //Create Touchpad
        touchpad = new Touchpad(10, touchpadStyle);
        //setBounds(x,y,width,height)
        touchpad.setBounds(15, 25, 170, 170);

        // One skin receives the regions of both atlases, so the lookups below depend on the names
        // bg_bt_menu1/2 and bt_a1/2 being distinct across the two atlases.
        skin = new Skin();
        buttonAtlas = new TextureAtlas("button/bg_bt_menu.atlas");
        skin.addRegions(buttonAtlas);

        buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.up = skin.getDrawable("bg_bt_menu1");
        buttonStyle.over = skin.getDrawable("bg_bt_menu2");
        buttonStyle.down = skin.getDrawable("bg_bt_menu2");
        // One font serves the buttons, labels and every dialog opened from this screen. It is
        // disposed once in dispose().
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
        buttonStyle.font = font;

        btAtlas = new TextureAtlas("button/bt_a.atlas");
        skin.addRegions(btAtlas);
        btStyle = new TextButton.TextButtonStyle();
        btStyle.up = skin.getDrawable("bt_a1");
        btStyle.over = skin.getDrawable("bt_a2");
        btStyle.down = skin.getDrawable("bt_a2");
        btStyle.font = font;

        // StretchViewport keeps the HUD at 800 by 480 virtual units whatever the window size, so
        // the fixed positions below stay valid.
        stage = new Stage(new StretchViewport(VIEW_WIDTH, VIEW_HEIGHT));
        stage.addActor(touchpad);
        // Every touch now goes to the stage's actors: touchpad, menu, fire, sound icons and any
        // dialog.
        Gdx.input.setInputProcessor(stage);

        // (460, 33) is the level start point. The continue callback in showLose puts the player
        // back at the same coordinates.
        player = new Player(new Vector2(460, 33), stage);
        player.setMang(MANG);
        player.setSucManhDan(SUC_MANH_DAN);
        // Full-screen table anchored to the top. Its first row holds the lives label, the score
        // and the Menu button.
        Table table = new Table();
        table.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);
        table.top();

        style = new Label.LabelStyle(font, Color.WHITE);
        // The score is zero-padded to five digits, so 37 shows as 00037.
        labelScore = new Label(String.format("%05d", SCORE), style);
        labelMang = new Label("X " + player.getMang(), style);
        labelMang.setFontScale(0.8f);
        labelScore.setFontScale(0.8f);
        table.add(labelMang).padBottom(50);
        // expandX lets the score cell take the spare width. The padding sets it 120 units from the
        // lives label and lifts both labels 50 units off the row bottom.
        table.add(labelScore).expandX().pad(0, 120, 50, 0);
        menuButton = new TextButton("Menu", buttonStyle);
        // Pauses the game and moves the pause menu to the middle of the HUD. tbMenu is only
        // assigned further down in show(), which is fine because this listener reads it only when
        // touched. With the menu's 150 by 300 size it lands at x = 400 - 75 = 325 and y = 240 -
        // 150 = 90.
        menuButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               isPause=true;
                tbMenu.setPosition(VIEW_WIDTH / 2 - tbMenu.getWidth() / 2, VIEW_HEIGHT / 2 - tbMenu.getHeight() / 2);
                return true;
            }
        });
        table.add(menuButton);
        table.row();
        table.add();
        table.add();

        // Bounds put the button at x = 800 - 130 = 670, y = 70, 100 units square.
        fireButton = new TextButton("A", btStyle);
        fireButton.setBounds(VIEW_WIDTH - 130, 70, 100, 100);
        // On each touch, fires the rocket toward a point getTamXaDan away from the player in the
        // current movement direction.
        fireButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // For example, facing left at x = 300 with range 110 gives a target of (190, y).
                // If movement matches none of the four directions, the target stays at (0, 0).
                float vx = 0, vy = 0;
                if (player.movement == "up") {
                    vx = player.getX();
                    vy = player.getY() + player.getTamXaDan();
                } else if (player.movement == "left") {
                    vx = player.getX() - player.getTamXaDan();
                    vy = player.getY();
                } else if (player.movement == "down") {
                    vx = player.getX();
                    vy = player.getY() - player.getTamXaDan();
                } else if (player.movement == "right") {
                    vx = player.getX() + player.getTamXaDan();
                    vy = player.getY();
                }
                // The rocket starts 6 units up and right of the player's position. The last
                // argument is passed through as given.
                player.tenLua.banTenLua(player.getPosition().x + 6, player.getPosition().y + 6, vx, vy, 0.8f);
                return true;
            }
        });

        // Added as a free actor rather than a cell, so its own bounds place it instead of the
        // table layout.
        table.addActor(fireButton);

        stage.addActor(table);

        // Pause menu. It is never hidden or removed: it is parked off screen at (-100, -500) and
        // moved on screen by the Menu button.
        tbMenu = new Table();
        btResume = new TextButton("Resume", buttonStyle);
        btResume.getLabel().setFontScale(0.8f);
        btResume.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
              // Clears the pause and parks the menu back at the same off-screen spot set by
              // setBounds below.
              isPause=false;
                tbMenu.setPosition(-100, -500);
                return true;
            }
        });
        tbMenu.add(btResume);
        tbMenu.row();

        btExit = new TextButton("Exit", buttonStyle);
        btExit.getLabel().setFontScale(0.8f);
        btExit.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Asks DialogGame to confirm quitting. The pause flag stays set while the dialog
                // is open.
                new DialogGame(game, stage).quitGameConfirm(font);
                return true;
            }
        });

        tbMenu.add(btExit);

        // The 150 by 300 size set here is what the Menu listener uses to centre the table.
        tbMenu.setBounds(-100, -500, 150, 300);

        stage.addActor(tbMenu);

        // Exactly one setup method runs, chosen by level. Each one needs player and stage to
        // exist, because every group constructor receives them.
        if (LEVER == 1) {
            thongSoLever1();
        } else if (LEVER == 1) {
            thongSoLever1();
        } else if (LEVER == 2) {
            thongSoLever2();
        } else if (LEVER == 3) {
            thongSoLever3();
        } else if (LEVER == 4) {
            thongSoLever4();
        }

        // Sound effects are loaded once per show(). Every play call below first checks
        // ControlStatic.SOUND.
        vu_no = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no.ogg"));
        vu_no2 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no2.ogg"));
        vu_no3 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no3.ogg"));
        vu_no4 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no4.ogg"));
        soundGun = Gdx.audio.newSound(Gdx.files.internal("mfx/gun_cock.ogg"));
        soundNguoi = Gdx.audio.newSound(Gdx.files.internal("mfx/nguoi_dich.mp3"));
        soundItem = Gdx.audio.newSound(Gdx.files.internal("mfx/item.ogg"));
        soundTangMang = Gdx.audio.newSound(Gdx.files.internal("mfx/tangmang.ogg"));

        // The two icons share one spot. Tapping either one parks it at (-100, -100) and moves the
        // other into its place, so only one is ever reachable.
        soundOn = new Image(new Texture("gfx/sound_on.png"));
        soundOff = new Image(new Texture("gfx/sound_off.png"));

        // The icon's right edge sits 10 units from the right side and its bottom at 480 - 130 =
        // 350.
        soundOn.setPosition(VIEW_WIDTH - soundOn.getWidth() - 10, VIEW_HEIGHT - 130);
        soundOn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click is played only when sound was on before the toggle, so turning sound
                // off still gives one click while turning it on is silent.
                if (ControlStatic.SOUND) {
                    soundGun.play();
                }
                ControlStatic.SOUND = !ControlStatic.SOUND;
                soundOff.setPosition(soundOn.getX(), soundOn.getY());
                soundOn.setPosition(-100, -100);
                return true;
            }
        });
        // soundOn's width is used here too, so both icons are anchored at the same x.
        soundOff.setPosition(VIEW_WIDTH - soundOn.getWidth() - 10, VIEW_HEIGHT - 130);
        soundOff.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ControlStatic.SOUND) {
                    soundGun.play();
                }
                ControlStatic.SOUND = !ControlStatic.SOUND;
                soundOn.setPosition(soundOff.getX(), soundOff.getY());
                soundOff.setPosition(-100, -100);
                return true;
            }
        });
        // soundOn is added last, so it draws above soundOff at the shared spot and receives the
        // touch first. The icon shown at start does not depend on ControlStatic.SOUND.
        stage.addActor(soundOff);
        stage.addActor(soundOn);
    }

    @Override
    public void render(float delta) {
        // Clears the frame to opaque black before the map is drawn.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // isKeyJustPressed is true only on the frame Back goes down, so one press opens one
        // dialog however long it is held.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            game.backPressed = true;
            new DialogGame(game, stage).quitGameConfirm(font);
        }

        // The map is drawn first so every sprite below lands on top of it.
        renderer.setView(camera);
        renderer.render();

        // Wall pass: each layer 8 rectangle is tested against the player, the rocket, every tank,
        // every person and every house occupant. It runs on the render thread, before the update
        // pass.
        for (int j = 0; j < bounds.size(); j++) {
            // reAdjust runs once per overlapping wall, so a player touching two rectangles is
            // pushed back twice in one frame.
            if (bounds.get(j).overlaps(player.getBounds())) {
                player.reAdjust();
            }
            // A rocket touching a wall explodes where it is, stops, and is parked at the fixed
            // ViTri.POSITION_PLAYER point. Every other rocket hit below resets it the same way.
            if (bounds.get(j).overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {
                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                player.tenLua.isDangBan = false;
                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                if (ControlStatic.SOUND) {
                    vu_no4.play();
                }
            }
            // A tank is moved back by half its last step. For example, stepX 4 and stepY 0 moves
            // it by (-2, 0).
            for (int k = 0; k < tankDich.tank.size(); k++) {
                if (bounds.get(j).overlaps(tankDich.tank.get(k).getBoundingRectangle())) {
                    tankDich.tank.get(k).moveRelativeXY(-tankDich.tank.get(k).stepX / 2f, -tankDich.tank.get(k).stepY / 2f);
                }
            }
            for (int k = 0; k < nguoiDich.nguois.size(); k++) {
                if (bounds.get(j).overlaps(nguoiDich.nguois.get(k).getBoundingRectangle())) {
                    nguoiDich.nguois.get(k).reAdjust();
                }
            }
            for (int h = 0; h < ngoiNha.nha.length; h++) {
                if (bounds.get(j).overlaps(ngoiNha.nha[h].nguoiNha.getBoundingRectangle())) {
                    ngoiNha.nha[h].nguoiNha.reAdjust();
                }
            }
        }
      // Updates run only when the game is unpaused, not lost and not won.
      if (!isPause) {
         if (!OVERGAME) {
             if (!WIN) {
                // An exception from any update is printed, and the remaining updates for this
                // frame are skipped. Drawing and the HUD still run.
                try {
                    // The camera centres on the player's position from before this frame's
                    // player.update.
                    camera.position.set(player.getPosition().x, player.getPosition().y, 0);
                    batch.setProjectionMatrix(camera.combined);
                    camera.update();

                    // OVERGAME is always false at this point, because this block runs only when it
                    // is false.
                    player.update(touchpad, OVERGAME, delta);
                    // Each group gets the player so it can aim or move relative to it. The two
                    // house groups only take the time step.
                    loCots.update(player, delta);
                    nguoiDich.update(player, delta);
                    tankDich.update(player, delta);
                    mayBayDich.update(player, delta);
                    ngoiNha.update(delta);
                    ngoiNha2.update(delta);
                    toaDich.update(player, delta);
                    bomDich.update(player, delta);
                    bossDich.update(player, delta);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
        // Sprites are drawn every frame, even while paused, lost or won, so the last state stays
        // on screen. Later draws cover earlier ones, so the rocket, houses and planes appear above
        // the rest.
        batch.begin();
        loCots.draw(batch);
        nguoiDich.draw(batch);
        tankDich.draw(batch);
        toaDich.draw(batch);
        bomDich.draw(batch);
        player.draw(batch);
        bossDich.draw(batch);
        player.tenLua.draw(batch);
        ngoiNha.draw(batch);
        ngoiNha2.draw(batch);
        mayBayDich.draw(batch);
        batch.end();

        if (!isPause) {
            if (!OVERGAME) {
                if (!WIN) {
                    try {
                        // The collision pass runs after drawing, under the same three flags as the
                        // update pass.
                        for (int i = 0; i < loCots.loCots.size(); i++) {
                            // Each bullet of each turret is tested against the player.
                            for (int j = 0; j < loCots.loCots.get(i).vienDan.length; j++) {//bi_dan
                                // A hit only counts while player.isDeath is false. nguoiChoiHySinh
                                // sets it on each loss, which blocks further hits until it is
                                // cleared again.
                                if (!player.isDeath & loCots.loCots.get(i).vienDan[j].vienDanSprite.getBoundingRectangle().overlaps(player.getBounds())) {
                                    nguoiChoiHySinh();
                                }
                            }
                            // Turret kill: the explosion starts a quarter of the turret's size in
                            // from its corner, so a 64 by 64 turret at (100, 200) explodes at
                            // (116, 216). Alpha 0 hides it, isDeath stops further hits, and the
                            // kill scores 5.
                            if (!loCots.loCots.get(i).isDeath & loCots.loCots.get(i).getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {//ten_lua
                                loCots.loCots.get(i).vuNo.startVuNo(loCots.loCots.get(i).getX() + loCots.loCots.get(i).getWidth() / 4, loCots.loCots.get(i).getY() + loCots.loCots.get(i).getHeight() / 4);
                                loCots.loCots.get(i).isDeath = true;
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                loCots.loCots.get(i).setAlpha(0);
                                loCots.loCots.get(i).hySinh();
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                capNhatDiem(5);
                                if (ControlStatic.SOUND) {
                                    vu_no3.play();
                                }
                            }
                        }
                        // People can shoot the player, and they die to the rocket, to the player
                        // driving over them, or to the rocket's explosion.
                        for (int i = 0; i < nguoiDich.nguois.size(); i++) {
                            if (!player.isDeath & nguoiDich.nguois.get(i).vienDan.vienDanSprite.getBoundingRectangle().overlaps(player.getBounds())) {//bi_dan
                                nguoiChoiHySinh();
                            }
                            // & binds tighter than |, so this reads as (alive and hit by the
                            // rocket) or (player overlaps and alive). Either way the person dies
                            // and scores 2, and the rocket keeps flying.
                            if (!nguoiDich.nguois.get(i).isDeath & nguoiDich.nguois.get(i).getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())
                                    | player.getBounds().overlaps(nguoiDich.nguois.get(i).getBoundingRectangle()) & !nguoiDich.nguois.get(i).isDeath) {//ten_lua va player=>ep_xe
                                nguoiDich.nguois.get(i).hySinh();
                                capNhatDiem(2);
                                if (ControlStatic.SOUND) {
                                    soundNguoi.play();
                                }
                            }
                            // A person caught in the rocket's explosion rectangle also dies for 2
                            // points. Once hySinh has run, the isDeath test keeps the same person
                            // from scoring twice.
                            if (!nguoiDich.nguois.get(i).isDeath & nguoiDich.nguois.get(i).getBoundingRectangle().overlaps(player.tenLua.vuNo.getBoundingRectangle()) & !nguoiDich.nguois.get(i).isDeath) {//vu_no
                                nguoiDich.nguois.get(i).hySinh();
                                capNhatDiem(2);
                                if (ControlStatic.SOUND) {
                                    soundNguoi.play();
                                }
                            }

                        }
                        // Tanks can shoot the player, die to the rocket for 3 points, and cost the
                        // player a life on body contact.
                        for (int i = 0; i < tankDich.tank.size(); i++) {
                            if (!player.isDeath & tankDich.tank.get(i).vienDan.vienDanSprite.getBoundingRectangle().overlaps(player.getBounds())) {//bi_dan
                                nguoiChoiHySinh();
                            }
                            // A killed tank is hidden, marked dead and moved to (-600, -700), well
                            // outside the map, so its rectangle no longer meets anything.
                            if (!tankDich.tank.get(i).isDeath & tankDich.tank.get(i).getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {//ten_lua
                                tankDich.tank.get(i).isDeath = true;
                                tankDich.tank.get(i).vuNo.startVuNo(tankDich.tank.get(i).getX(), tankDich.tank.get(i).getY());
                                tankDich.tank.get(i).setAlpha(0);
                                tankDich.tank.get(i).setPosition(-600, -700);
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                capNhatDiem(3);
                                if (ControlStatic.SOUND) {
                                    vu_no2.play();
                                }
                            }
                            if (!player.isDeath & tankDich.tank.get(i).getBoundingRectangle().overlaps(player.getBounds())) {
                                nguoiChoiHySinh();
                            }
                        }
                        // These houses have no isDeath test. Moving a hit house to (-600, -700) is
                        // what stops it from being hit again. A hit gives no points.
                        for (int i = 0; i < ngoiNha.nha.length; i++) {
                            if (ngoiNha.nha[i].getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {//ten_lua
                                ngoiNha.nha[i].giaiCuu();
                                ngoiNha.nha[i].vuNo.startVuNo(ngoiNha.nha[i].getX() + ngoiNha.nha[i].getWidth() / 4, ngoiNha.nha[i].getY() + ngoiNha.nha[i].getHeight() / 4);
                                ngoiNha.nha[i].setPosition(-600, -700);
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                if (ControlStatic.SOUND) {
                                    vu_no3.play();
                                }
                            }
                            // Touching an occupant moves it to (-100, -100) and marks it dead, so
                            // it is collected only once. This scores nothing.
                            if (player.getBounds().overlaps(ngoiNha.nha[i].nguoiNha.getBoundingRectangle())) {//player_cham_nguoi_nha
                                ngoiNha.nha[i].nguoiNha.setPosition(-100, -100);
                                ngoiNha.nha[i].nguoiNha.isDeath = true;
                                if (ControlStatic.SOUND) {
                                    soundItem.play();
                                }
                            }
                        }
                        // Shooting one of these houses reveals its item, and touching the item
                        // boosts the rocket.
                        for (int i = 0; i < ngoiNha2.nha.length; i++) {
                            if (ngoiNha2.nha[i].getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {//ten_lua
                                ngoiNha2.nha[i].hienItem();
                                ngoiNha2.nha[i].vuNo.startVuNo(ngoiNha2.nha[i].getX() + ngoiNha2.nha[i].getWidth() / 4, ngoiNha2.nha[i].getY() + ngoiNha2.nha[i].getHeight() / 4);
                                ngoiNha2.nha[i].setPosition(-600, -700);
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                if (ControlStatic.SOUND) {
                                    vu_no3.play();
                                }
                            }
                            // Each item adds 20 to both rocket power and range, so power 100 and
                            // range 110 become 120 and 130. The item is then parked off the map so
                            // it counts once.
                            if (player.getBounds().overlaps(ngoiNha2.nha[i].itemTenLua.getBoundingRectangle())) {//player_cham_item
                                player.setSucManhDan(player.getSucManhDan() + 20);
                                player.setTamXaDan(player.getTamXaDan() + 20);
                                ngoiNha2.nha[i].itemTenLua.setPosition(-600, -700);
                                if (ControlStatic.SOUND) {
                                    soundItem.play();
                                }
                                Gdx.app.log("ok", "sucManh=" + player.tenLua.sucManh + " va=" + player.getTamXaDan());
                            }
                        }
                        // Planes die to the rocket for 5 points. Their bombs hurt the player
                        // through each bomb's explosion rectangle, not the bomb sprite.
                        for (int i = 0; i < mayBayDich.mayBay.size(); i++) {
                            if (!mayBayDich.mayBay.get(i).isDeath & mayBayDich.mayBay.get(i).mayBaySprite.getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {
                                mayBayDich.mayBay.get(i).isDeath = true;
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                mayBayDich.mayBay.get(i).hySinh();
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                capNhatDiem(5);
                                if (ControlStatic.SOUND) {
                                    vu_no3.play();
                                }
                            }
                            for (int j = 0; j < mayBayDich.mayBay.get(i).bomTha.length; j++) {//bi_dan
                                if (!player.isDeath & mayBayDich.mayBay.get(i).bomTha[j].vuNo.getBoundingRectangle().overlaps(player.getBounds())) {
                                    nguoiChoiHySinh();
                                }
                            }
                        }
                        // Each toa target dies to the rocket for 5 points, and each of its bullets
                        // is tested against the player.
                        for (int i = 0; i < toaDich.toa.length; i++) {
                            if (!toaDich.toa[i].isDeath & toaDich.toa[i].getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {//ten_lua
                                toaDich.toa[i].vuNo.startVuNo(toaDich.toa[i].getX(), toaDich.toa[i].getY());
                                toaDich.toa[i].isDeath = true;
                                toaDich.toa[i].setAlpha(0);
                                toaDich.toa[i].hySinh();
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                capNhatDiem(5);
                                if (ControlStatic.SOUND) {
                                    vu_no4.play();
                                }
                            }
                            for (int j = 0; j < toaDich.toa[i].vienDan.length; j++) {//bi_dan
                                if (!player.isDeath & toaDich.toa[i].vienDan[j].vienDanSprite.getBoundingRectangle().overlaps(player.getBounds())) {
                                    nguoiChoiHySinh();
                                }
                            }

                        }
                        // Touching a bomb sets it off: it is hidden and exploded, and the player
                        // loses a life. The player.isDeath test keeps one contact from counting
                        // twice in the same frame.
                        for (int i = 0; i < bomDich.bom.length; i++) {//player_cham_bom
                            if (!player.isDeath & bomDich.bom[i].getBoundingRectangle().overlaps(player.getBounds())) {
                                bomDich.bom[i].isDeath = true;
                                bomDich.bom[i].setAlpha(0);
                                nguoiChoiHySinh();
                                bomDich.bom[i].vuNo.startVuNo(bomDich.bom[i].getX(), bomDich.bom[i].getY());
                                bomDich.bom[i].hySinh();
                                if (ControlStatic.SOUND) {
                                    vu_no3.play();
                                }
                            }
                        }
                        // Bosses have no alive test. Each rocket hit subtracts the player's
                        // current power from mau. For example, mau 200 with power 100 drops to 100
                        // and then to 0, so the boss dies on the second hit and scores 5.
                        for (int k = 0; k < bossDich.bosses.length; k++) {
                            if (bossDich.bosses[k].bossSprite.getBoundingRectangle().overlaps(player.tenLua.tenLuaSprite.getBoundingRectangle())) {
                                bossDich.bosses[k].vuNo.startVuNo(bossDich.bosses[k].getX(), bossDich.bosses[k].getY());
                                player.tenLua.vuNo.startVuNo(player.tenLua.getX(), player.tenLua.getY());
                                player.tenLua.isDangBan = false;
                                player.tenLua.setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                                bossDich.bosses[k].mau = bossDich.bosses[k].mau - player.getSucManhDan();
                                if (bossDich.bosses[k].mau <= 0) {
                                    bossDich.bosses[k].isDeath = true;
                                    bossDich.bosses[k].bossSprite.setAlpha(0);
                                    bossDich.bosses[k].hySinh();
                                    capNhatDiem(5);
                                    if (ControlStatic.SOUND) {
                                        vu_no4.play();
                                    }
                                    // Counts dead bosses. d can reach the boss count only on the
                                    // last pass of the loop, so WIN is set and showWin runs only
                                    // once every boss is dead. From the next frame on, WIN stops
                                    // the collision pass.
                                    int d = 0;
                                    for (int l = 0; l < bossDich.bosses.length; l++) {
                                        if (bossDich.bosses[l].isDeath) {
                                            d++;
                                        }
                                        if (d >= bossDich.bosses.length) {
                                            WIN = true;
                                            showWin();
                                        }
                                    }
                                }
                            }
                            for (int m = 0; m < bossDich.bosses[k].vienDan.length; m++) {//bi_dan
                                if (!player.isDeath & bossDich.bosses[k].vienDan[m].vienDanSprite.getBoundingRectangle().overlaps(player.getBounds())) {
                                    nguoiChoiHySinh();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The HUD acts and draws last, over the world, on every frame including paused ones, so
        // the pause menu and dialogs stay usable.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Only the HUD viewport follows the window size, re-centred. The world camera keeps its
        // fixed 560 by 336 view.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases what show() loaded. A failed save is printed and otherwise ignored.
        batch.dispose();
        try {
            // The player is saved here, before player.dispose() further down, while its state is
            // still intact.
            Player.savePlayer(player);
        } catch (IOException e) {
            e.printStackTrace();
        }
        map.dispose();
        renderer.dispose();
        touchpadSkin.dispose();
        skin.dispose();
        buttonAtlas.dispose();
        btAtlas.dispose();
        font.dispose();
        stage.dispose();
        // Each of the eight sounds loaded in show() is released.
        for (Sound sound : new Sound[]{vu_no, soundGun, vu_no2, vu_no3, soundNguoi, soundItem, vu_no4, soundTangMang}) {
            sound.dispose();
        }
        ((TextureRegionDrawable) soundOn.getDrawable()).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) soundOff.getDrawable()).getRegion().getTexture().dispose();
        // The game objects are disposed after the shared assets, player first and then each group
        // built by the level setup.
        player.dispose();
        loCots.dispose();
        nguoiDich.dispose();
        tankDich.dispose();
        mayBayDich.dispose();
        ngoiNha.dispose();
        ngoiNha2.dispose();
        toaDich.dispose();
        bomDich.dispose();
        bossDich.dispose();

    }

    /**
     * Plays the explosion sound on every loss, then either respawns the player or ends the game. A
     * life is lost only while mang is above 0, so 3 lives survive three hits (3 to 2 to 1 to 0)
     * and the fourth hit ends the game.
     */
    private void nguoiChoiHySinh() {
        if (ControlStatic.SOUND) {
            vu_no.play();
        }
        if (player.mang > 0) {
            // isDeath set here blocks every other hit test in this frame, and hoiSinhViTri then
            // moves the player.
            player.vuNo.startVuNo(player.getX(), player.getY());
            player.isDeath = true;
            player.hoiSinhViTri();
            player.mang = player.mang - 1;
            labelMang.setText("X " + player.mang);
            // A lost life also drops any item boosts back to the base power 100 and range 110.
            player.setSucManhDan(100);
            player.setTamXaDan(110);
        } else {
            // On the last life, isDeath blocks the rest of this frame's hits, so one loss opens one
            // lose dialog. OVERGAME stops the update and collision passes from the next frame on.
            player.vuNo.startVuNo(player.getX(), player.getY());
            player.isDeath = true;
            OVERGAME = true;
            showLose();
        }
    }

    /**
     * Adds d points and grants an extra life each time the score passes a multiple of 160. Gains
     * are at most 5, so the first score at or past 160k lands between 160k and 160k + 4, which is
     * inside the below-6 window. Adding 6 then moves it past the window so it is not granted
     * again.
     */
    private void capNhatDiem(int d) {
        SCORE = SCORE + d;
        // For example, 157 + 5 = 162 gives 162 % 160 = 2, so the score becomes 168 and one life is
        // added. A score of 3 is also below 6 but fails the above-11 test, so no life is given at
        // the start.
        if (SCORE % 160 < 6 & SCORE > 11) {
            SCORE += 6;
            player.setMang(player.getMang() + 1);
            labelMang.setText("X " + player.getMang());
            if (ControlStatic.SOUND) {
                soundTangMang.play();
            }
        }
        // The label is updated after any bonus, so the shown score includes the extra 6.
        labelScore.setText(String.format("%05d", SCORE));
    }

    public void showWin() {
        // Hands the dialog the score, level, lives and rocket power to carry into whatever it
        // shows next.
        new DialogGame(game, stage).showWin(font, SCORE,LEVER, player.getMang(), player.getSucManhDan());
    }

    public void showLose() {
        // The continue callback revives the player with one more life at the same start position
        // as show() and clears OVERGAME, so render() resumes updates.
        new DialogGame(game, stage).showLose(font, SCORE, LEVER, new PressListenner() {
            @Override
            public void onPressed() {
                // After game over mang is still 0, because the last-life branch never decrements
                // it. Continuing makes it 1, so the player survives one more hit and the hit after
                // that ends the game again.
                player.isDeath = false;
                player.setMang(player.getMang() + 1);
                labelMang.setText("X " + player.getMang());
                OVERGAME = false;
                // The position is set directly to the level start point used in show(), not
                // through hoiSinhViTri.
                player.setPosition(460, 33);
            }
        });
    }

    //level4
    public void thongSoLever4() {
        // Level 4 setup. Each group gets a list of map coordinates plus the player, and most
        // groups also get the stage: 23 turrets, 34 people, 11 tanks, 4 of each house type, 1
        // boss, 7 planes, 4 toa and 14 bombs. Every group field must be assigned here, because
        // render() and dispose() call all of them unconditionally.
        ArrayList<ToaDo> pointsLoCot = new ArrayList<ToaDo>();
        pointsLoCot.add(new ToaDo(156, 2182));
        pointsLoCot.add(new ToaDo(878, 2182));
        pointsLoCot.add(new ToaDo(172, 1961));
        pointsLoCot.add(new ToaDo(298, 1961));
        pointsLoCot.add(new ToaDo(728, 1961));
        pointsLoCot.add(new ToaDo(828, 1961));
        pointsLoCot.add(new ToaDo(200, 1754));
        pointsLoCot.add(new ToaDo(664, 1450));
        pointsLoCot.add(new ToaDo(1039, 1509));
        pointsLoCot.add(new ToaDo(576, 1268));
        pointsLoCot.add(new ToaDo(516, 969));
        pointsLoCot.add(new ToaDo(516, 1068));
        pointsLoCot.add(new ToaDo(245, 790));
        pointsLoCot.add(new ToaDo(800, 978));
        pointsLoCot.add(new ToaDo(760, 579));
        pointsLoCot.add(new ToaDo(872, 579));
        pointsLoCot.add(new ToaDo(711, 466));
        pointsLoCot.add(new ToaDo(930, 418));
        pointsLoCot.add(new ToaDo(906, 78));
        pointsLoCot.add(new ToaDo(1009, 78));
        pointsLoCot.add(new ToaDo(419, 58));
        pointsLoCot.add(new ToaDo(358, 256));
        pointsLoCot.add(new ToaDo(299, 487));
        // One turret is placed at each listed point, and the list order is the order render()
        // walks them.
        loCots = new LoCots(pointsLoCot, stage, player);

        ArrayList<ToaDo> pointsNguoi = new ArrayList<ToaDo>();
        pointsNguoi.add(new ToaDo(275, 2088));
        pointsNguoi.add(new ToaDo(785, 2088));
        pointsNguoi.add(new ToaDo(853, 2069));
        pointsNguoi.add(new ToaDo(165, 2088));
        pointsNguoi.add(new ToaDo(292, 1922));
        pointsNguoi.add(new ToaDo(126, 1837));
        pointsNguoi.add(new ToaDo(198, 1736));
        pointsNguoi.add(new ToaDo(46, 1736));
        pointsNguoi.add(new ToaDo(50, 1520));
        pointsNguoi.add(new ToaDo(117, 1520));
        pointsNguoi.add(new ToaDo(239, 1527));
        pointsNguoi.add(new ToaDo(715, 1562));
        pointsNguoi.add(new ToaDo(715, 1599));
        pointsNguoi.add(new ToaDo(999, 1578));
        pointsNguoi.add(new ToaDo(972, 1446));
        pointsNguoi.add(new ToaDo(1074, 1449));
        pointsNguoi.add(new ToaDo(1086, 1574));
        pointsNguoi.add(new ToaDo(1097, 1228));
        pointsNguoi.add(new ToaDo(380, 1226));
        pointsNguoi.add(new ToaDo(114, 1232));
        pointsNguoi.add(new ToaDo(224, 1232));
        pointsNguoi.add(new ToaDo(157, 912));
        pointsNguoi.add(new ToaDo(408, 897));
        pointsNguoi.add(new ToaDo(504, 1047));
        pointsNguoi.add(new ToaDo(245, 759));
        pointsNguoi.add(new ToaDo(245, 799));
        pointsNguoi.add(new ToaDo(720, 433));
        pointsNguoi.add(new ToaDo(794, 332));
        pointsNguoi.add(new ToaDo(929, 564));
        pointsNguoi.add(new ToaDo(1037, 236));
        pointsNguoi.add(new ToaDo(918, 42));
        pointsNguoi.add(new ToaDo(522, 332));
        pointsNguoi.add(new ToaDo(250, 103));
        pointsNguoi.add(new ToaDo(275, 344));

        nguoiDich = new NguoiDich(pointsNguoi, stage, player);

        ArrayList<ToaDo> pointsTank = new ArrayList<ToaDo>();
        pointsTank.add(new ToaDo(342, 2026));
        pointsTank.add(new ToaDo(715, 2059));
        pointsTank.add(new ToaDo(495, 1594));
        pointsTank.add(new ToaDo(819, 1438));
        pointsTank.add(new ToaDo(831, 1251));
        pointsTank.add(new ToaDo(226, 1098));
        pointsTank.add(new ToaDo(348, 935));
        pointsTank.add(new ToaDo(981, 870));
        pointsTank.add(new ToaDo(734, 841));
        pointsTank.add(new ToaDo(809, 365));
        pointsTank.add(new ToaDo(689, 113));

        tankDich = new TankDich(pointsTank, stage, player);

        ArrayList<ToaDo> pointsNguoiNha = new ArrayList<ToaDo>();
        pointsNguoiNha.add(new ToaDo(142, 1432));
        pointsNguoiNha.add(new ToaDo(252, 1432));
        pointsNguoiNha.add(new ToaDo(483, 1478));
        pointsNguoiNha.add(new ToaDo(941, 1557));

        ngoiNha = new NgoiNha(pointsNguoiNha, player);

        ArrayList<ToaDo> pointsNha2 = new ArrayList<ToaDo>();
        pointsNha2.add(new ToaDo(495, 2240));
        pointsNha2.add(new ToaDo(1036, 1219));
        pointsNha2.add(new ToaDo(146, 709));
        pointsNha2.add(new ToaDo(228, 38));

        ngoiNha2 = new NgoiNha2(pointsNha2, player);

        ArrayList<ToaDo> pointsBoss = new ArrayList<ToaDo>();
        pointsBoss.add(new ToaDo(40, 405));
        // The two numbers are passed through unchanged to BossDich together with the single boss
        // position.
        bossDich = new BossDich(pointsBoss, 4, 800, stage, player);

        ArrayList<ToaDo> pointsMayBay = new ArrayList<ToaDo>();
        pointsMayBay.add(new ToaDo(441, 1980));
        pointsMayBay.add(new ToaDo(194, 1335));
        pointsMayBay.add(new ToaDo(228, 1860));
        pointsMayBay.add(new ToaDo(135, 937));
        pointsMayBay.add(new ToaDo(542, 675));
        pointsMayBay.add(new ToaDo(686, 320));
        pointsMayBay.add(new ToaDo(703, 3));

        // The first argument is 0 on levels 3 and 4 and 1 on levels 1 and 2, where every plane
        // starts at a negative x.
        mayBayDich = new MayBayDich(0, pointsMayBay, stage, player);

        ArrayList<ToaDo> pointsToaDich = new ArrayList<ToaDo>();
        pointsToaDich.add(new ToaDo(1025, 1308));
        pointsToaDich.add(new ToaDo(282, 1282));
        pointsToaDich.add(new ToaDo(804, 819));
        pointsToaDich.add(new ToaDo(918, 237));

        toaDich = new ToaDich(pointsToaDich, stage, player);


        ArrayList<ToaDo> pointsBomDich = new ArrayList<ToaDo>();
        pointsBomDich.add(new ToaDo(127, 2135));
        pointsBomDich.add(new ToaDo(464, 1256));
        pointsBomDich.add(new ToaDo(464, 1309));
        pointsBomDich.add(new ToaDo(94, 1748));
        pointsBomDich.add(new ToaDo(167, 1748));
        pointsBomDich.add(new ToaDo(671, 1946));
        pointsBomDich.add(new ToaDo(876, 2025));
        pointsBomDich.add(new ToaDo(355, 1930));
        pointsBomDich.add(new ToaDo(645, 920));
        pointsBomDich.add(new ToaDo(406, 905));
        pointsBomDich.add(new ToaDo(193, 858));
        pointsBomDich.add(new ToaDo(838, 683));
        pointsBomDich.add(new ToaDo(811, 441));
        pointsBomDich.add(new ToaDo(256, 128));

        bomDich = new BomDich(pointsBomDich, player);
    }

    //level3
    public void thongSoLever3() {
        // Level 3 setup, in the same style as level 4: 16 turrets, 29 people, 6 tanks, 3 of each
        // house type, 4 bosses, 7 planes, 3 bombs and 2 toa.
        ArrayList<ToaDo> pointsLoCot = new ArrayList<ToaDo>();
        pointsLoCot.add(new ToaDo(480, 2112));
        pointsLoCot.add(new ToaDo(811, 2112));
        pointsLoCot.add(new ToaDo(433, 1750));
        pointsLoCot.add(new ToaDo(834, 1857));
        pointsLoCot.add(new ToaDo(660, 1627));
        pointsLoCot.add(new ToaDo(493, 1475));
        pointsLoCot.add(new ToaDo(373, 1296));
        pointsLoCot.add(new ToaDo(762, 1296));
        pointsLoCot.add(new ToaDo(404, 1000));
        pointsLoCot.add(new ToaDo(880, 1028));
        pointsLoCot.add(new ToaDo(243, 802));
        pointsLoCot.add(new ToaDo(103, 624));
        pointsLoCot.add(new ToaDo(1010, 364));
        pointsLoCot.add(new ToaDo(712, 42));
        pointsLoCot.add(new ToaDo(386, 31));
        pointsLoCot.add(new ToaDo(386, 144));

        loCots = new LoCots(pointsLoCot, stage, player);

        ArrayList<ToaDo> pointsNguoi = new ArrayList<ToaDo>();
        pointsNguoi.add(new ToaDo(620, 2093));
        pointsNguoi.add(new ToaDo(408, 2064));
        pointsNguoi.add(new ToaDo(777, 2064));
        pointsNguoi.add(new ToaDo(287, 1681));
        pointsNguoi.add(new ToaDo(511, 1665));
        pointsNguoi.add(new ToaDo(955, 1786));
        pointsNguoi.add(new ToaDo(836, 1582));
        pointsNguoi.add(new ToaDo(562, 1440));
        pointsNguoi.add(new ToaDo(553, 1272));
        pointsNguoi.add(new ToaDo(679, 1272));
        pointsNguoi.add(new ToaDo(503, 1138));
        pointsNguoi.add(new ToaDo(76, 501));
        pointsNguoi.add(new ToaDo(346, 390));
        pointsNguoi.add(new ToaDo(607, 390));
        pointsNguoi.add(new ToaDo(913, 390));
        pointsNguoi.add(new ToaDo(967, 235));
        pointsNguoi.add(new ToaDo(1060, 64));
        pointsNguoi.add(new ToaDo(551, 696));
        pointsNguoi.add(new ToaDo(598, 696));
        pointsNguoi.add(new ToaDo(205, 817));
        pointsNguoi.add(new ToaDo(329, 585));
        pointsNguoi.add(new ToaDo(841, 16));
        pointsNguoi.add(new ToaDo(778, 262));
        pointsNguoi.add(new ToaDo(551, 243));
        pointsNguoi.add(new ToaDo(547, 201));
        pointsNguoi.add(new ToaDo(593, 252));
        pointsNguoi.add(new ToaDo(496, 27));
        pointsNguoi.add(new ToaDo(331, 235));
        pointsNguoi.add(new ToaDo(323, 154));

        nguoiDich = new NguoiDich(pointsNguoi, stage, player);

        ArrayList<ToaDo> pointsTank = new ArrayList<ToaDo>();
        pointsTank.add(new ToaDo(607, 1137));
        pointsTank.add(new ToaDo(835, 1021));
        pointsTank.add(new ToaDo(70, 399));
        pointsTank.add(new ToaDo(880, 387));
        pointsTank.add(new ToaDo(712, 193));
        pointsTank.add(new ToaDo(335, 118));

        tankDich = new TankDich(pointsTank, stage, player);

        ArrayList<ToaDo> pointsNguoiNha = new ArrayList<ToaDo>();
        pointsNguoiNha.add(new ToaDo(554, 767));
        pointsNguoiNha.add(new ToaDo(701, 708));
        pointsNguoiNha.add(new ToaDo(661, 814));

        ngoiNha = new NgoiNha(pointsNguoiNha, player);

        ArrayList<ToaDo> pointsNha2 = new ArrayList<ToaDo>();
        pointsNha2.add(new ToaDo(257, 1546));
        pointsNha2.add(new ToaDo(943, 2087));
        pointsNha2.add(new ToaDo(371, 868));

        ngoiNha2 = new NgoiNha2(pointsNha2, player);

        ArrayList<ToaDo> pointsBoss = new ArrayList<ToaDo>();
        // The four bosses share x = 152 and are stacked at different heights. WIN needs all four
        // to be dead.
        pointsBoss.add(new ToaDo(152, 26));
        pointsBoss.add(new ToaDo(152, 64));
        pointsBoss.add(new ToaDo(152, 135));
        pointsBoss.add(new ToaDo(152, 180));

        bossDich = new BossDich(pointsBoss, 3, 200, stage, player);

        ArrayList<ToaDo> pointsMayBay = new ArrayList<ToaDo>();
        pointsMayBay.add(new ToaDo(438, 1607));
        pointsMayBay.add(new ToaDo(601, 840));
        pointsMayBay.add(new ToaDo(145, 301));
        pointsMayBay.add(new ToaDo(1033, 133));
        pointsMayBay.add(new ToaDo(565, 469));
        pointsMayBay.add(new ToaDo(565, 449));
        pointsMayBay.add(new ToaDo(1030, 1798));

        mayBayDich = new MayBayDich(0, pointsMayBay, stage, player);

        ArrayList<ToaDo> pointsBomDich = new ArrayList<ToaDo>();
        pointsBomDich.add(new ToaDo(317, 426));
        pointsBomDich.add(new ToaDo(622, 420));
        pointsBomDich.add(new ToaDo(841, 118));


        bomDich = new BomDich(pointsBomDich, player);

        ArrayList<ToaDo> pointsToaDich = new ArrayList<ToaDo>();
        pointsToaDich.add(new ToaDo(1004, 100));
        pointsToaDich.add(new ToaDo(622, 1245));

        toaDich = new ToaDich(pointsToaDich, stage, player);
    }

    //level2
    public void thongSoLever2() {
        // Level 2 setup: 12 turrets, 27 people, 4 tanks, 3 of each house type, 2 bosses, 12
        // planes, 14 bombs and 1 toa.
        ArrayList<ToaDo> pointsLoCot = new ArrayList<ToaDo>();
        pointsLoCot.add(new ToaDo(749, 2112));
        pointsLoCot.add(new ToaDo(666, 1932));
        pointsLoCot.add(new ToaDo(492, 1850));
        pointsLoCot.add(new ToaDo(703, 1496));
        pointsLoCot.add(new ToaDo(383, 1322));
        pointsLoCot.add(new ToaDo(974, 1232));
        pointsLoCot.add(new ToaDo(318, 1074));
        pointsLoCot.add(new ToaDo(704, 755));
        pointsLoCot.add(new ToaDo(964, 257));
        pointsLoCot.add(new ToaDo(886, 46));
        pointsLoCot.add(new ToaDo(307, 293));
        pointsLoCot.add(new ToaDo(120, 293));

        loCots = new LoCots(pointsLoCot, stage, player);

        ArrayList<ToaDo> pointsNguoi = new ArrayList<ToaDo>();
        pointsNguoi.add(new ToaDo(699, 2033));
        pointsNguoi.add(new ToaDo(408, 2064));
        pointsNguoi.add(new ToaDo(665, 1877));
        pointsNguoi.add(new ToaDo(421, 1775));
        pointsNguoi.add(new ToaDo(421, 1760));
        pointsNguoi.add(new ToaDo(689, 1585));
        pointsNguoi.add(new ToaDo(935, 1706));
        pointsNguoi.add(new ToaDo(111, 1866));
        pointsNguoi.add(new ToaDo(421, 1760));
        pointsNguoi.add(new ToaDo(1031, 1916));
        pointsNguoi.add(new ToaDo(617, 1454));
        pointsNguoi.add(new ToaDo(746, 1454));
        pointsNguoi.add(new ToaDo(335, 1430));
        pointsNguoi.add(new ToaDo(650, 1230));
        pointsNguoi.add(new ToaDo(1040, 1429));
        pointsNguoi.add(new ToaDo(587, 775));
        pointsNguoi.add(new ToaDo(587, 863));
        pointsNguoi.add(new ToaDo(820, 802));
        pointsNguoi.add(new ToaDo(820, 894));
        pointsNguoi.add(new ToaDo(1003, 680));
        pointsNguoi.add(new ToaDo(398, 626));
        pointsNguoi.add(new ToaDo(781, 193));
        pointsNguoi.add(new ToaDo(1040, 154));
        pointsNguoi.add(new ToaDo(587, 70));
        pointsNguoi.add(new ToaDo(597, 70));
        pointsNguoi.add(new ToaDo(607, 70));
        pointsNguoi.add(new ToaDo(680, 535));

        nguoiDich = new NguoiDich(pointsNguoi, stage, player);

        ArrayList<ToaDo> pointsTank = new ArrayList<ToaDo>();
        pointsTank.add(new ToaDo(630, 2091));
        pointsTank.add(new ToaDo(573, 714));
        pointsTank.add(new ToaDo(482, 325));
        pointsTank.add(new ToaDo(872, 809));

        tankDich = new TankDich(pointsTank, stage, player);

        ArrayList<ToaDo> pointsNguoiNha = new ArrayList<ToaDo>();
        pointsNguoiNha.add(new ToaDo(546, 1162));
        pointsNguoiNha.add(new ToaDo(875, 1351));
        pointsNguoiNha.add(new ToaDo(546, 1245));

        ngoiNha = new NgoiNha(pointsNguoiNha, player);

        ArrayList<ToaDo> pointsNha2 = new ArrayList<ToaDo>();
        pointsNha2.add(new ToaDo(906, 1453));
        pointsNha2.add(new ToaDo(288, 2117));
        pointsNha2.add(new ToaDo(1019, 38));
        ngoiNha2 = new NgoiNha2(pointsNha2, player);

        ArrayList<ToaDo> pointsBoss = new ArrayList<ToaDo>();
        pointsBoss.add(new ToaDo(150, 85));
        pointsBoss.add(new ToaDo(240, 85));

        bossDich = new BossDich(pointsBoss, 2, 300, stage, player);

        ArrayList<ToaDo> pointsMayBay = new ArrayList<ToaDo>();
        // Every plane x here is negative, left of the map's origin, and this level passes 1 as the
        // plane group's first argument.
        pointsMayBay.add(new ToaDo(-174, 1714));
        pointsMayBay.add(new ToaDo(-184, 1424));
        pointsMayBay.add(new ToaDo(-150, 1096));
        pointsMayBay.add(new ToaDo(-204, 774));
        pointsMayBay.add(new ToaDo(-456, 428));
        pointsMayBay.add(new ToaDo(-460, 162));
        pointsMayBay.add(new ToaDo(-100, 1852));
        pointsMayBay.add(new ToaDo(-83, 1243));
        pointsMayBay.add(new ToaDo(-100, 541));
        pointsMayBay.add(new ToaDo(-100, 66));
        pointsMayBay.add(new ToaDo(-100, 678));
        pointsMayBay.add(new ToaDo(-100, 700));

        mayBayDich = new MayBayDich(1, pointsMayBay, stage, player);

        ArrayList<ToaDo> pointsBomDich = new ArrayList<ToaDo>();
        pointsBomDich.add(new ToaDo(503, 1999));
        pointsBomDich.add(new ToaDo(437, 1999));
        pointsBomDich.add(new ToaDo(608, 1879));
        pointsBomDich.add(new ToaDo(437, 1732));
        pointsBomDich.add(new ToaDo(523, 1732));
        pointsBomDich.add(new ToaDo(653, 1429));
        pointsBomDich.add(new ToaDo(739, 1604));
        pointsBomDich.add(new ToaDo(505, 1597));
        pointsBomDich.add(new ToaDo(989, 1387));
        pointsBomDich.add(new ToaDo(827, 991));
        pointsBomDich.add(new ToaDo(935, 312));
        pointsBomDich.add(new ToaDo(817, 168));
        pointsBomDich.add(new ToaDo(884, 168));
        pointsBomDich.add(new ToaDo(431, 297));

        bomDich = new BomDich(pointsBomDich, player);

        ArrayList<ToaDo> pointsToaDich = new ArrayList<ToaDo>();
        pointsToaDich.add(new ToaDo(967, 543));

        toaDich = new ToaDich(pointsToaDich, stage, player);
    }

    //level1
    public void thongSoLever1() {
        // Level 1 setup: 10 turrets, 24 people, 6 tanks, 3 rescue houses, 2 item houses, 3 bosses
        // and 4 planes.
        ArrayList<ToaDo> pointsLoCot = new ArrayList<ToaDo>();
        pointsLoCot.add(new ToaDo(769, 2029));
        pointsLoCot.add(new ToaDo(863, 1167));
        pointsLoCot.add(new ToaDo(199, 1087));
        pointsLoCot.add(new ToaDo(707, 892));
        pointsLoCot.add(new ToaDo(379, 943));
        pointsLoCot.add(new ToaDo(145, 146));
        pointsLoCot.add(new ToaDo(240, 146));
        pointsLoCot.add(new ToaDo(600, 233));
        pointsLoCot.add(new ToaDo(715, 570));
        pointsLoCot.add(new ToaDo(211, 570));

        loCots = new LoCots(pointsLoCot, stage, player);

        ArrayList<ToaDo> pointsNguoi = new ArrayList<ToaDo>();
        pointsNguoi.add(new ToaDo(814, 2005));
        pointsNguoi.add(new ToaDo(934, 2005));
        pointsNguoi.add(new ToaDo(754, 1693));
        pointsNguoi.add(new ToaDo(608, 1693));
        pointsNguoi.add(new ToaDo(409, 609));
        pointsNguoi.add(new ToaDo(748, 1293));
        pointsNguoi.add(new ToaDo(750, 1237));
        pointsNguoi.add(new ToaDo(223, 1270));
        pointsNguoi.add(new ToaDo(354, 1120));
        pointsNguoi.add(new ToaDo(248, 694));
        pointsNguoi.add(new ToaDo(575, 675));
        pointsNguoi.add(new ToaDo(788, 802));
        pointsNguoi.add(new ToaDo(525, 74));
        pointsNguoi.add(new ToaDo(692, 600));
        pointsNguoi.add(new ToaDo(128, 643));
        pointsNguoi.add(new ToaDo(218, 493));
        pointsNguoi.add(new ToaDo(107, 231));
        pointsNguoi.add(new ToaDo(830, 2158));
        pointsNguoi.add(new ToaDo(458, 1996));
        pointsNguoi.add(new ToaDo(854, 1638));
        pointsNguoi.add(new ToaDo(180, 1348));
        pointsNguoi.add(new ToaDo(996, 668));
        pointsNguoi.add(new ToaDo(738, 604));
        pointsNguoi.add(new ToaDo(264, 354));

        nguoiDich = new NguoiDich(pointsNguoi, stage, player);

        ArrayList<ToaDo> pointsTank = new ArrayList<ToaDo>();
        pointsTank.add(new ToaDo(1010, 1692));
        pointsTank.add(new ToaDo(979, 1389));
        pointsTank.add(new ToaDo(116, 998));
        pointsTank.add(new ToaDo(212, 698));
        pointsTank.add(new ToaDo(808, 674));
        pointsTank.add(new ToaDo(585, 160));

        tankDich = new TankDich(pointsTank, stage, player);

        ArrayList<ToaDo> pointsNguoiNha = new ArrayList<ToaDo>();
        pointsNguoiNha.add(new ToaDo(449, 1636));
        pointsNguoiNha.add(new ToaDo(449, 1720));
        pointsNguoiNha.add(new ToaDo(882, 1611));

        ngoiNha = new NgoiNha(pointsNguoiNha, player);

        ArrayList<ToaDo> pointsNha2 = new ArrayList<ToaDo>();
        pointsNha2.add(new ToaDo(535, 1795));
        pointsNha2.add(new ToaDo(236, 1443));

        ngoiNha2 = new NgoiNha2(pointsNha2, player);

        ArrayList<ToaDo> pointsBoss = new ArrayList<ToaDo>();
        // Three bosses stacked at x = 943, 50 units apart. All three must die before showWin runs.
        pointsBoss.add(new ToaDo(943, 130));
        pointsBoss.add(new ToaDo(943, 180));
        pointsBoss.add(new ToaDo(943, 230));

        bossDich = new BossDich(pointsBoss, 1, 200, stage, player);
        // No bombs on this level. The list stays empty, but the group is still built so render()
        // and dispose() have an object to call.
        ArrayList<ToaDo> pointsBomDich = new ArrayList<ToaDo>();


        bomDich = new BomDich(pointsBomDich, player);

        // No toa targets on this level either. The empty group keeps the toa loops in render()
        // from running while its update and draw calls still have an object.
        ArrayList<ToaDo> pointsToaDich = new ArrayList<ToaDo>();

        toaDich = new ToaDich(pointsToaDich, stage, player);

        ArrayList<ToaDo> pointsMayBay = new ArrayList<ToaDo>();
        // All four planes start at a negative x, left of the map, with the same first argument 1
        // as level 2.
        pointsMayBay.add(new ToaDo(-138, 1992));
        pointsMayBay.add(new ToaDo(-124, 1682));
        pointsMayBay.add(new ToaDo(-138, 1028));
        pointsMayBay.add(new ToaDo(-138, 600));

        mayBayDich = new MayBayDich(1, pointsMayBay, stage, player);
    }


}
