/*
 * Builds and shows the game's modal dialogs: the lose screen, the win screen and the exit
 * confirmation, each drawn on the stage given to the constructor. Every show method creates its
 * own skins and textures and registers them through keep. ReleasingDialog disposes them once the
 * dialog leaves the stage. Button listeners switch screens on the shared MainGame. The lose dialog
 * also spends PlayScreen.COIN on retries. It can request a rewarded video through
 * game.crossPlatformInterface, using the isViewed field to tell a first press from the press that
 * continues and calls back the caller's PressListenner.
 */
package com.belralix.carrescue.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.belralix.carrescue.MainGame;
import com.belralix.carrescue.MainMenu;
import com.belralix.carrescue.PlayScreen;

import java.util.Locale;
import java.util.Random;

public class DialogGame {
    /**
     * Fixed view size used to centre each dialog, rather than the stage's own width and height.
     */
    private int VIEW_WIDTH = 800;
    private int VIEW_HEIGHT = 480;
    MainGame game;
    Stage stage;


    public DialogGame(MainGame game, Stage stage) {
        this.game = game;
        this.stage = stage;
    }

    /**
     * True once a rewarded video has completed and until the player continues; it is a field of
     * this DialogGame, so it is not reset when a new lose dialog is built.
     */
    boolean isViewed = false;

    /**
     * Every call loads new textures and skins, released when the dialog leaves the stage. p runs
     * only on a press made after a rewarded video has completed.
     */
    public void showLose(BitmapFont numberFont, final int point, final int lever, final PressListenner p) {
        // Collects what this call loads, so that ReleasingDialog can dispose it when the dialog
        // leaves the stage.
        final Array<Disposable> resources = new Array<Disposable>();
        //actual skin
        Skin skinButton = keep(resources, new Skin());
        //prepare texture
        Texture backgroundTexture = new Texture("button/bg_button.png");
        // This texture is not added to resources itself; it goes into skinButton below, and
        // disposing a Skin disposes every Disposable it holds, so it is released with the skin, as
        // is the default BitmapFont.
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        //add background texture to skin
        skinButton.add("white", backgroundTexture);
        //add fonts into skin
        skinButton.add("default", new BitmapFont());
        // Kept final so the retry listener can update the shown balance.
        Label.LabelStyle labelStyle1 = new Label.LabelStyle(numberFont, Color.BLUE);
        final Label lbProgress = new Label(String.valueOf(PlayScreen.COIN), labelStyle1);
        //create button style
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        //set button texture
        textButtonStyle.up = skinButton.newDrawable("white");
        // Pressed, checked and hover states reuse the one background, tinted yellow, red and
        // purple.
        textButtonStyle.down = skinButton.newDrawable("white", Color.YELLOW);
        textButtonStyle.checked = skinButton.newDrawable("white", Color.RED);
        textButtonStyle.over = skinButton.newDrawable("white", Color.PURPLE);
        //assign the created button style
        textButtonStyle.font = numberFont;
        // numberFont is only referenced by the style, not held as a skin resource, so disposing
        // the skin leaves the caller's font alone.
        skinButton.add("default", textButtonStyle);
        //create button
        final TextButton btHome = new TextButton("Home", skinButton);
        btHome.getLabel().setFontScale(0.7f);
        final TextButton btTryAgain = new TextButton("Again", skinButton);
        btTryAgain.getLabel().setFontScale(0.7f);
        final TextButton btAds = new TextButton("Watch Ads \nto Continue", skinButton);
        // The two-line text gets a smaller scale than the other buttons to fit its 100 by 50 cell.
        btAds.getLabel().setFontScale(0.45f);

        //create dialog, actual color
        Skin skinDialog = keep(resources, new Skin(Gdx.files.internal("ui/uiskin.json")));
        // The overrides fix the size the dialog packs to at 500 by 350, whatever its content.
        final Dialog dialog = new ReleasingDialog(skinDialog, resources) {
            @Override
            public float getPrefWidth() {
                return 500;
            }

            @Override
            public float getPrefHeight() {
                return 350;
            }
        };
        // Modal, so touches do not reach the screen behind it; position and size are fixed.
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);


        // Returning true from touchDown claims the touch, so each button acts on press rather than
        // on release.
        btHome.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new MainMenu(game));
                dialog.hide();
                dialog.cancel();
                // remove takes the dialog off the stage at once, which runs ReleasingDialog's
                // disposal; hide alone would do so only after its fade-out ends.
                dialog.remove();

                return true;
            }
        });

        // At zero coins the button shows the empty balance in a smaller font, but a press still
        // reaches the listener below.
        if (PlayScreen.COIN < 1) {
            btTryAgain.setText("Coin = 0");
            btTryAgain.getLabel().setFontScale(0.5f);
        }
        btTryAgain.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With no coin left the decrement takes COIN below 0 and sends the player to the
                // main menu instead of a retry. COIN is then set back to 0.
                PlayScreen.COIN--;
                // Example: COIN 2 becomes 1 and the same lever restarts with 1 coin; COIN 0
                // becomes -1, which the check below resets.
                lbProgress.setText("" + PlayScreen.COIN);
                // The retry passes the same lever with the fixed values 3, 100 and 0 where
                // showWin's Next passes heart, star and point, followed by the balance after the
                // decrement.
                if (PlayScreen.COIN < 0) {
                    PlayScreen.COIN = 0;
                    game.setScreen(new MainMenu(game));
                } else
                    game.setScreen(new PlayScreen(game, lever, 3, 100, 0, PlayScreen.COIN));
                // hide fades the dialog out and then removes it from the stage, and that removal
                // is when its resources are disposed.
                dialog.cancel();
                dialog.hide();
                return true;
            }
        });
        btAds.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Set on every press, so the else branch below overwrites it; if the video never
                // completes, the button keeps this text.
                btAds.setText("Loading ads..");
                // first press plays the rewarded video, the press after it continues the game
                if (!isViewed) {
                    // Only complete is overridden, so a cancelled or failed video leaves isViewed
                    // false and the next press requests a video again.
                    game.crossPlatformInterface.create(new CrossCallback() {
                        @Override
                        public void complete() {
                            Gdx.app.log("ok", "đã xem xong video");
                            // The next press reads this flag and takes the else branch.
                            isViewed = true;
                            btAds.setText("Continue");
                        }
                    });

                } else {
                    Gdx.app.log("ok", "đã hôì sinh");
                    // Reset so that a later lose dialog starts by requesting a video again.
                    isViewed = false;
                    btAds.setText("Watch Ads");
                    dialog.hide();
                    dialog.cancel();
                    // The dialog is removed before p runs, so its resources are already released
                    // when the callback starts.
                    dialog.remove();
                    p.onPressed();
                }

                return true;
            }
        });

        TextureRegion region = new TextureRegion(keep(resources, new Texture("gfx/bg_dialog.png")));
        // Linear filtering smooths the background when it is stretched to the dialog's size.
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dialog.setBackground(new TextureRegionDrawable(region));

        Image icLogoText = new Image(keep(resources, new Texture("gfx/ic_lose.png")));
        dialog.getContentTable().add(icLogoText).top();

        Image icStar = new Image(keep(resources, new Texture("gfx/ic_3sao.png")));

        Table t = new Table();

        // The grid has three columns: the stars span all three, each label pairs with a two-column
        // value, and the last row holds the three buttons.
        t.add(icStar).colspan(3).padBottom(15);
        t.row();
        t.add(createText("Score: ", numberFont));
        // Zero-padded to five digits, so 42 shows as 00042; Locale.US keeps the digits ASCII.
        t.add(createText(String.format(Locale.US, "%05d", point), numberFont)).colspan(2);
        t.row();
        t.add(createText("Coin: ", numberFont));
        t.add(lbProgress).colspan(2);
        t.row();
        // An empty first cell puts the hint under the value column.
        t.add();
        t.add(createText("(What Ads to play again)", numberFont, 0.5f)).colspan(2);
        t.row();
        t.add(btHome).width(100).height(50).padTop(15);
        t.add(btTryAgain).width(100).height(50).padTop(15);
        t.add(btAds).width(100).height(50).padTop(15);

        // The whole grid sits in the button table, below the image in the content table.
        dialog.getButtonTable().add(t).center().padBottom(25);

        // show packs the dialog to its preferred size, so at 500 by 350 this places it at 400 -
        // 250 = 150 and 240 - 175 = 65, centred in the 800 by 480 view.
        dialog.show(stage).setPosition(VIEW_WIDTH / 2 - dialog.getWidth() / 2, VIEW_HEIGHT / 2 - dialog.getHeight() / 2);
        dialog.setName("quitDialog");
        stage.addActor(dialog);
        // nextInt(3) yields 0, 1 or 2, so an interstitial is requested for two of every three
        // outcomes.
        if (new Random().nextInt(3) > 0) {
            game.adsInterstialHandler.startShowAds();
        }
    }

    /**
     * A dialog that releases what it loaded when it leaves its stage, by a button or with its
     * screen, since it is not shown again.
     */
    private static class ReleasingDialog extends Dialog {
        /**
         * Filled by keep before the dialog is shown; only setStage empties it.
         */
        private final Array<Disposable> resources;

        ReleasingDialog(Skin skin, Array<Disposable> resources) {
            super("", skin);
            this.resources = resources;
        }

        @Override
        protected void setStage(Stage stage) {
            // Scene2d passes null when the actor leaves its stage, whether through remove, the
            // final step of hide, or the stage being cleared.
            if (stage == null) {
                for (Disposable resource : resources) resource.dispose();
                // Clearing the list means a later null stage finds nothing to dispose a second
                // time.
                resources.clear();
            }
            super.setStage(stage);
        }
    }

    /**
     * Adds a resource to the ones that a dialog releases when it leaves the stage.
     */
    private static <T extends Disposable> T keep(Array<Disposable> resources, T resource) {
        // Returns its argument so a resource can be registered where it is created.
        resources.add(resource);
        return resource;
    }

    public Label createText(String s, BitmapFont numberFont) {
        // Each label gets a fresh style, so changing one label's style leaves the others alone.
        Label.LabelStyle labelStyle = new Label.LabelStyle(numberFont, Color.BLUE);

        Label label = new Label(s, labelStyle);
        label.setAlignment(Align.left);
        label.setFontScale(0.9f);
        return label;
    }

    public Label createText(String s, BitmapFont numberFont, float scl) {
        Label.LabelStyle labelStyle = new Label.LabelStyle(numberFont, Color.BLUE);

        Label label = new Label(s, labelStyle);
        label.setAlignment(Align.left);
        label.setFontScale(scl);
        return label;
    }

    public void showWin(BitmapFont numberFont, final int point, final int lever, final int heart, final int star) {
        // Builds the same kind of resources as showLose, without the coin label and ads button.
        final Array<Disposable> resources = new Array<Disposable>();
        //actual skin
        Skin skinButton = keep(resources, new Skin());
        //prepare texture
        Texture backgroundTexture = new Texture("button/bg_button.png");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        //add background texture to skin
        skinButton.add("white", backgroundTexture);
        //add fonts into skin
        skinButton.add("default", new BitmapFont());
        //create button style
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        //set button texture
        textButtonStyle.up = skinButton.newDrawable("white");
        textButtonStyle.down = skinButton.newDrawable("white", Color.YELLOW);
        textButtonStyle.checked = skinButton.newDrawable("white", Color.RED);
        textButtonStyle.over = skinButton.newDrawable("white", Color.PURPLE);
        //assign the created button style
        textButtonStyle.font = numberFont;
        skinButton.add("default", textButtonStyle);
        //create button
        final TextButton btHome = new TextButton("Home", skinButton);
        btHome.getLabel().setFontScale(0.7f);
        final TextButton btNext = new TextButton("Next", skinButton);
        btNext.getLabel().setFontScale(0.7f);

        //create dialog, actual color
        Skin skinDialog = keep(resources, new Skin(Gdx.files.internal("ui/uiskin.json")));
        // At 400 by 300 the centring below gives 400 - 200 = 200 and 240 - 150 = 90.
        final Dialog dialog = new ReleasingDialog(skinDialog, resources) {
            @Override
            public float getPrefWidth() {
                return 400;
            }

            @Override
            public float getPrefHeight() {
                return 300;
            }
        };
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);


        btHome.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new MainMenu(game));
                dialog.hide();
                dialog.cancel();
                dialog.remove();

                return true;
            }
        });

        btNext.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Next starts lever + 1 with the heart, star and point passed in and the current
                // coin balance.
                game.setScreen(new PlayScreen(game, lever + 1, heart, star, point, PlayScreen.COIN));
                dialog.cancel();
                dialog.hide();
                return true;
            }
        });

        TextureRegion region = new TextureRegion(keep(resources, new Texture("gfx/bg_dialog.png")));
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dialog.setBackground(new TextureRegionDrawable(region));
        Image winImage = new Image(keep(resources, new Texture("gfx/ic_win.png")));
        dialog.getContentTable().add(winImage).top();

        Image icStar = new Image(keep(resources, new Texture("gfx/ic_3sao2.png")));

        Table t = new Table();
        t.add(icStar).colspan(3).padBottom(15);
        t.row();
        t.add(createText("Score: ", numberFont));
        // Unlike showLose, this format uses the default locale.
        t.add(createText(String.format("%05d", point), numberFont)).colspan(2);
        t.row();
        t.add(createText("Lever: ", numberFont));
        t.add(createText(lever + " clear !", numberFont)).colspan(2);
        t.row();
        t.add(btHome).width(100).height(50).padTop(15);
        t.add(btNext).width(100).height(50).padTop(15);

        dialog.getButtonTable().add(t).center().padBottom(25);

        dialog.show(stage).setPosition(VIEW_WIDTH / 2 - dialog.getWidth() / 2, VIEW_HEIGHT / 2 - dialog.getHeight() / 2);
        dialog.setName("quitDialog");
        stage.addActor(dialog);
    }


    public void quitGameConfirm(BitmapFont _font) {
        // Same disposal scheme as the other two dialogs, with a question label and two buttons.
        final Array<Disposable> resources = new Array<Disposable>();
        Label.LabelStyle labelStyle = new Label.LabelStyle(_font, Color.BLUE);
        Label label = new Label("Are you sure?", labelStyle);
        label.setAlignment(Align.center);
        label.setFontScale(.9f);

        // The label keeps this style object, so changing its colour after construction makes the
        // text draw red, not blue.
        labelStyle.fontColor = Color.RED;

        //actual skin
        Skin skinButton = keep(resources, new Skin());
        //prepare texture
        Texture backgroundTexture = new Texture("button/bg_button.png");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        //add background texture to skin
        skinButton.add("white", backgroundTexture);
        //add fonts into skin
        skinButton.add("default", new BitmapFont());
        //create button style
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        //set button texture
        textButtonStyle.up = skinButton.newDrawable("white");
        textButtonStyle.down = skinButton.newDrawable("white", Color.YELLOW);
        textButtonStyle.checked = skinButton.newDrawable("white", Color.RED);
        // Here the hover tint is white, unlike the purple of the other dialogs.
        textButtonStyle.over = skinButton.newDrawable("white", Color.WHITE);
        //assign the created button style
        textButtonStyle.font = _font;
        skinButton.add("default", textButtonStyle);
        //create button
        final TextButton btnYes = new TextButton("Exit", skinButton);
        final TextButton btnNo = new TextButton("Cancel", skinButton);
        btnYes.getLabel().setFontScale(0.7f);
        btnNo.getLabel().setFontScale(0.7f);

        //create dialog, actual color
        Skin skinDialog = keep(resources, new Skin(Gdx.files.internal("ui/uiskin.json")));
        // At 300 by 200 the centring below gives 400 - 150 = 250 and 240 - 100 = 140.
        final Dialog dialog = new ReleasingDialog(skinDialog, resources) {
            @Override
            public float getPrefWidth() {
                return 300;
            }

            @Override
            public float getPrefHeight() {
                return 200;
            }
        };
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);


        btnYes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Exit goes to the main menu; it does not end the application.
                game.setScreen(new MainMenu(game));
                dialog.hide();
                dialog.cancel();
                dialog.remove();

                return true;
            }
        });

        btnNo.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Cancel only closes the dialog, leaving the current screen running underneath.
                dialog.cancel();
                dialog.hide();
                return true;
            }
        });

        TextureRegion region = new TextureRegion(keep(resources, new Texture("gfx/bg_dialog.png")));
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dialog.setBackground(new TextureRegionDrawable(region));

        Table t = new Table();

        // The question goes in the content table and the two buttons in the button table below it.
        dialog.getContentTable().add(label).padTop(40);

        t.add(btnYes).width(100).height(50);
        t.add(btnNo).width(100).height(50);

        dialog.getButtonTable().add(t).center().padBottom(25);

        dialog.show(stage).setPosition(VIEW_WIDTH / 2 - dialog.getWidth() / 2, VIEW_HEIGHT / 2 - dialog.getHeight() / 2);
        dialog.setName("quitDialog");
        stage.addActor(dialog);
    }

}
