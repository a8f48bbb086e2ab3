/*
 * Shows a store page: a background image and a table of four offers, each with a label, a price
 * and a button whose listener only logs. The stage is built in the constructor and set as the
 * input processor there. Actors, skin, atlas and font are created in show() and freed in
 * dispose(). render() clears to white, watches for the BACK key to return to the main menu, then
 * updates and draws the stage.
 */
package com.belralix.carrescue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class StoreScreen implements Screen {
    /**
     * Virtual size of the StretchViewport, which stretches it to fill any screen regardless of
     * aspect ratio.
     */
    private int VIEW_WIDTH =800 , VIEW_HEIGHT = 480;
    MainGame game;
    private Stage stage;
    private Image image;
    Skin skin;
    TextureAtlas buttonAtlas;
    TextButton  buyCoin, buyAds, smallDonate, bigDonate;
    Label.LabelStyle style;
    /**
     * Static and rebuilt on every show(), so all instances share the most recent style.
     */
    public static TextButton.TextButtonStyle buttonStyle;// style khoi tao
    Table table;
    BitmapFont font;
    public StoreScreen(MainGame game) {
        this.game =game; // luu lai




        stage = new Stage(new StretchViewport(VIEW_WIDTH,VIEW_HEIGHT));
        Gdx.input.setInputProcessor(stage);


    }
    @Override
    public void show() {
    // khoi tao button texture
        image = new Image(new Texture("gfx/bia_jackal2.png"));
        image.setBounds(0,0,VIEW_WIDTH,VIEW_HEIGHT);
        stage.addActor(image);

        skin = new Skin();
        buttonAtlas = new TextureAtlas("button/bt_mua.atlas");
        skin.addRegions(buttonAtlas);
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"),false);
        style = new Label.LabelStyle(font,Color.BLACK);

        // cau hinh style button
        buttonStyle = new TextButton.TextButtonStyle();
        // Drawable names must exist as regions in bt_mua.atlas, or getDrawable throws.
        buttonStyle.up = skin.getDrawable("d");
        buttonStyle.over = skin.getDrawable("d_pressed");
        buttonStyle.down = skin.getDrawable("d_pressed");
        buttonStyle.font = font;
        buttonStyle.fontColor= Color.WHITE;
        buttonStyle.downFontColor= Color.BLUE;

        // sinh button
        buyAds =new TextButton("BUY",buttonStyle);
        // A ChangeListener fires when a click completes. The other three buttons log on touchDown
        // and return true, which fires on press and claims the touch.
        buyAds.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Gdx.app.log("ok","da click mua ads");
            }
        });
        buyCoin= new TextButton("BUY",buttonStyle);
        buyCoin.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("ok","da click mua coin");
                return true;
            }
        });
        smallDonate= new TextButton("Donate",buttonStyle);
        smallDonate.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("ok","da click small");
                return true;
            }
        });
        bigDonate=new TextButton("Donate",buttonStyle);
        bigDonate.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("ok","da click big");
                return true;
            }
        });

        // nap button vao table

        table= new Table();
        // Three columns per row: description, price, button; row() starts the next offer.
        table.setBounds(0,0,VIEW_WIDTH,VIEW_HEIGHT);

        table.add(new Label("Remove all ads: ",style));
        table.add(new Label("$5.49",style));
        table.add(buyAds);
        table.row();


        table.add(new Label("Get 30 coin: ",style));
        table.add(new Label("$8.99",style));
        table.add(buyCoin);
        table.row();

        table.add(new Label("Sponsorship for us: ",style));
        table.add(new Label("$8.9",style));
        table.add(smallDonate);
        table.row();

        table.add(new Label("Big Sponsorship for us: ",style));
        table.add(new Label("$89.9",style));
        table.add(bigDonate);

        // day table len stage
        stage.addActor(table);




    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Checked every frame while the key is held; the flag is set on the game before the screen
        // is swapped.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
            game.backPressed=true;
            game.setScreen(new MainMenu(game));
            Gdx.app.log("ok","đã nhấn back");
        }
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera so the 800×480 view fills the new size.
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
        stage.dispose();
        ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        skin.dispose();
        // Skin.addRegions only registers regions, so the atlas that owns their textures is
        // disposed separately.
        buttonAtlas.dispose();
        font.dispose();
    }
}
