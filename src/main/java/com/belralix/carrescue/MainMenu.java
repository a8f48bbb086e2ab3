/*
 * Builds the title screen's stage in show: a full-size background, a logo and three buttons that
 * switch the game to a new PlayScreen, OtherScreen or StoreScreen. Play reads a stored purchase
 * flag to choose the starting coin count. render clears the screen, handles Back through the
 * game.backPressed flag it shares with OtherScreen, and draws the stage. dispose frees every
 * texture, font, skin and atlas built in show, releasing the sound a second later.
 */
package com.belralix.carrescue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.belralix.carrescue.util.SharePrefer;

/**
 * Title screen with Play, More and Store buttons on an 800x480 stretched stage.
 */
public class MainMenu implements Screen {
    /**
     * Virtual stage size; StretchViewport scales it to the window, so every position below is in
     * these units.
     */
    private int VIEW_WIDTH = 800;
    private int VIEW_HEIGHT = 480;

    SpriteBatch batch;
    BitmapFont font;
    Stage stage;
    TextButton playButton;
    TextButton moreButton;
    TextButton storeButton;
    /**
     * Rebuilt by every show call from that instance's font and atlas.
     */
    public static TextButton.TextButtonStyle buttonStyle;
    TextureAtlas buttonAtlas;
    Skin skin;
    Sound soundGun;
    Image image;

    /**
     * Set after the first Play touch so repeated touches start no second game.
     */
    boolean isStarting = false;

    /**
     * Starting coins handed to PlayScreen: 1 by default, 30 when the stored purchase value
     * matches.
     */
    int coin = 1;

    Image logoImage;

    MainGame game;
    public MainMenu(MainGame g) {
        game = g;
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        stage = new Stage(new StretchViewport(VIEW_WIDTH, VIEW_HEIGHT));

        image = new Image(new Texture("gfx/bia_jackal.png"));
        image.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);
        stage.addActor(image);

        //add logo image
        logoImage = new Image(new Texture("gfx/ic_logo.png"));
        // Centred across; the bottom edge sits at 480*3/4 = 360, leaving the upper quarter of the
        // screen for the logo.
        logoImage.setPosition( VIEW_WIDTH/2 - logoImage.getWidth()/2,  VIEW_HEIGHT*3/4);
        stage.addActor(logoImage);

        font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
        skin = new Skin();
        buttonAtlas = new TextureAtlas("button/button.txt");
        skin.addRegions(buttonAtlas);
        buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.up = skin.getDrawable("button");
        buttonStyle.over = skin.getDrawable("button_pressed");
        buttonStyle.down = skin.getDrawable("button_pressed");
        buttonStyle.font = font;
        soundGun = Gdx.audio.newSound(Gdx.files.internal("mfx/gun_cock.ogg"));
        playButton = new TextButton("Play Game", buttonStyle);
        // Centred, with its bottom edge at 250, above the other two buttons.
        playButton.setPosition(VIEW_WIDTH/2 - playButton.getWidth()/2,250);
        stage.addActor(playButton);
        Gdx.input.setInputProcessor(stage);

        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isStarting) {
                    soundGun.play();
                    String value = SharePrefer.readString("buyCoin");
                    // Only this exact stored string counts as a purchase; any other value keeps
                    // coin at 1.
                    if (value.equals("da_mua_coin")) {
                        coin = 30;
                    }
                    // coin is the last argument; the first four are the same for every new game.
                    game.setScreen(new PlayScreen(game, 1, 3, 100, 0, coin));
                    isStarting = true;
                }
                return true;
            }
        });

        moreButton = new TextButton("More", buttonStyle);
        // Bottom edge at 480/2 - 100 = 140.
        moreButton.setPosition(VIEW_WIDTH/2 - moreButton.getWidth()/2,VIEW_HEIGHT/2-100);
        stage.addActor(moreButton);
        Gdx.input.setInputProcessor(stage);

        moreButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new OtherScreen(game));
                return true;
            }
        });

        storeButton = new TextButton("Store", buttonStyle);
        // Placed 10 units below More: for a button of height h, y = 140 - h - 10.
        storeButton.setPosition(VIEW_WIDTH/2 - storeButton.getWidth()/2, moreButton.getY() - storeButton.getHeight() - 10);
        stage.addActor(storeButton);

        storeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new StoreScreen(game));
                return true;
            }
        });

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        // Back is polled every frame. The first press sets game.backPressed; a later one clears
        // it and exits. isKeyJustPressed sees each press once, however many frames it is held.
        // OtherScreen sets the flag to true before returning here.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            if (game.backPressed == false) {
                game.backPressed = true;
            } else if (game.backPressed == true) {
                game.backPressed = false;
                Gdx.app.exit();

            }
        }
        stage.act();
        batch.begin();
        stage.draw();
        batch.end();
    }


    @Override
    public void resize(int width, int height) {
        // The true argument centres the camera on the 800x480 world after each resize.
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
        batch.dispose();
        stage.dispose();
        ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) logoImage.getDrawable()).getRegion().getTexture().dispose();
        font.dispose();
        skin.dispose();
        buttonAtlas.dispose();
        // The click of Play Game may still be playing, so the sound is released a second later.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                soundGun.dispose();
            }
        }, 1);
    }
}
