/*
 * Shows a scrollable list of eleven rows, each an icon beside a blue label, over a full-screen
 * background; tapping a row hands a store address to the platform to open. The constructor loads
 * the font and label style once, and show builds the skin, background, row tables, list table,
 * scroll pane and a full-stage container, then wires one click listener per row. render returns to
 * a new MainMenu on Back, setting game.backPressed so that the menu exits on the next Back.
 * dispose frees the stage, the skin, each icon texture, the background texture and the font.
 */
package com.belralix.carrescue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class OtherScreen implements Screen {
    /**
     * Virtual stage size, stretched to the window by StretchViewport.
     */
    private int VIEW_WIDTH = 800;
    private int VIEW_HEIGHT = 480;

    /**
     * Each row table holds its icon Image in the first cell and its label in the second; dispose
     * depends on that order.
     */
    Table table1;
    Table table2;
    Table table3;
    Table table4;
    Table table5;
    Table table6;
    Table table7;
    Table table8;
    Table table9;
    Table table10;
    Skin skin;

    /**
     * Listed first, above table1.
     */
    Table table0;

    /**
     * Blue text in the constructor's font, shared by all eleven labels.
     */
    Label.LabelStyle style;
    private Image image;
    Stage stage;

    MainGame game;
    /**
     * Fills the stage and holds the scroll pane, so the list sits on top of the background image
     * added earlier.
     */
    Table container;

    BitmapFont font;
    ScrollPane scrollpane;

    public OtherScreen(MainGame g) {
        game = g;
        // Loaded once per screen object, unlike the skin and textures that every show call
        // creates.
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
        style = new Label.LabelStyle(font, Color.BLUE);
    }

    @Override
    public void show() {
        // Handed to each row table; the labels use their own style, not this skin.
        skin = new Skin(Gdx.files.internal("ui/uiskin.json"));

        container = new Table();
        container.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);

        stage = new Stage(new StretchViewport(VIEW_WIDTH, VIEW_HEIGHT));

        image = new Image(new Texture("gfx/bia_jackal2.png"));
        image.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);
        stage.addActor(image);

        table1 = new Table(skin);
        table1.add(new Image(new Texture("gfx/xc_brain2.png")));
        // Icon in the first cell, then the label 20 units to its right.
        table1.add(new Label("Brain Games 2", style)).padLeft(20);
        table1.row();

        table0 = new Table(skin);
        table0.add(new Image(new Texture("gfx/xc_rush.png")));
        table0.add(new Label("Rush Attack Game", style)).padLeft(20);
        table0.row();

        table2 = new Table(skin);
        table2.add(new Image(new Texture("gfx/xc_kids_english.png")));
        table2.add(new Label("Learning English for Kids", style)).padLeft(20);

        table3 = new Table(skin);
        table3.add(new Image(new Texture("gfx/xc_iq.png")));
        table3.add(new Label("IQ Excercise Games", style)).padLeft(20);

        table4 = new Table(skin);
        table4.add(new Image(new Texture("gfx/xc_bomb.png")));
        table4.add(new Label("Bomber Game", style)).padLeft(20);

        table5 = new Table(skin);
        table5.add(new Image(new Texture("gfx/xc_tank.png")));
        table5.add(new Label("Tank in city 1990", style)).padLeft(20);

        table6 = new Table(skin);
        table6.add(new Image(new Texture("gfx/xc_kidslearning.png")));
        table6.add(new Label("Kids Learning 3 - 9 year", style)).padLeft(20);

        table7 = new Table(skin);
        table7.add(new Image(new Texture("gfx/xc_kids_number.png")));
        table7.add(new Label("Kids learn numbers", style)).padLeft(20);

        table8 = new Table(skin);
        table8.add(new Image(new Texture("gfx/xc_study_with_kids.png")));
        table8.add(new Label("Study with your child", style)).padLeft(20);

        table9 = new Table(skin);
        table9.add(new Image(new Texture("gfx/xc_bao.png")));
        table9.add(new Label("Doc bao - Vietnam news", style)).padLeft(20);

        table10 = new Table(skin);
        table10.add(new Image(new Texture("gfx/xc_tienganhb1.png")));
        table10.add(new Label("Luyen Thi Tieng Anh B1", style)).padLeft(20);

        // The list: one row table per line, left-aligned, with 10 units of space below each.
        Table table = new Table();

        // Added in the order table0, table1, up to table10, which is the order on screen.
        table.add(table0).left().padBottom(10);
        table.row();

        table.add(table1).left().padBottom(10);
        table.row();
        table.add(table2).left().padBottom(10);
        table.row();
        table.add(table3).left().padBottom(10);
        table.row();
        table.add(table4).left().padBottom(10);
        table.row();
        table.add(table5).left().padBottom(10);
        table.row();
        table.add(table6).left().padBottom(10);
        table.row();
        table.add(table7).left().padBottom(10);
        table.row();
        table.add(table8).left().padBottom(10);
        table.row();
        table.add(table9).left().padBottom(10);
        table.row();
        table.add(table10).left().padBottom(10);

        // Lets the eleven rows scroll when together they are taller than the 480-unit stage.
        scrollpane = new ScrollPane(table);
        container.add(scrollpane);
        // The pane is given the full 800x480 area as its bounds inside the container.
        scrollpane.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);

        stage.addActor(container);
        // The stage takes input so drags scroll the pane and taps reach the row listeners.
        Gdx.input.setInputProcessor(stage);

        // A ClickListener opens the page on release over the row. A drag that scrolls the list
        // cancels the touch, so scrolling opens nothing.
        table0.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "rush" );
                // openURI hands the address to the platform to open outside the game; the log line
                // only records which row was tapped.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.duyky.rushattack");
            }
        });

        table1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "brain 2" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.braingames");
            }
        });
        table2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "kids english" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.kidslearningenglish");
            }
        });
        table3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "iq" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.iq");
            }
        });
        table4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "bomb" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.datbom");
            }
        });
        table5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "tank" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.duyky.tank");
            }
        });
        table6.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "kids learning" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.kidslearning");
            }
        });
        table7.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "Kids numbers" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.kidsnumbers");
            }
        });

        table8.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "Study with kids" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.studywithkids");
            }
        });

        table9.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "doc bao" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.tintuc24h");
            }
        });
        table10.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("ok", "tieng anh b1" );
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.belralix.tudientim");
            }
        });
    }

    @Override
    public void render(float delta) {
        // White clear colour; the background image covers the whole stage in any case.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glBlendFunc(Gdx.gl.GL_SRC_ALPHA, Gdx.gl.GL_ONE_MINUS_SRC_ALPHA);

        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

        // isKeyPressed stays true while Back is held, but the screen changes on the first such
        // frame. Setting backPressed to true means MainMenu treats its next Back press as the
        // second one: it clears the flag and exits the app.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.backPressed = true;
            // setScreen calls hide(), which is empty here; MainGame disposes this screen once the
            // frame is over.
            game.setScreen(new MainMenu(game));
            Gdx.app.log("ok", "đã nhấn back" );
        }

        // The stage still acts and draws for the rest of this frame after any switch above.
        stage.act(delta);
        stage.draw();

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
        stage.dispose();
        skin.dispose();
        // Each row's first cell holds its icon; the icons and the background own their textures.
        for (Table row : new Table[]{table0, table1, table2, table3, table4, table5, table6, table7, table8, table9, table10}) {
            ((TextureRegionDrawable) ((Image) row.getCells().first().getActor()).getDrawable()).getRegion().getTexture().dispose();
        }
        ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        // The constructor's font, freed once the stage whose labels drew with it is gone.
        font.dispose();

    }
}
