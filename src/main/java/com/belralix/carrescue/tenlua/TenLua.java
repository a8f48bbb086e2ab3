/*
 * A scene2d actor for the player's projectile, which works in one of two modes chosen by sucManh:
 * at 100 or below it fires the luu_dan shot over a caller-given time, and above 100 it fires the
 * ten_lua shot, rotated to the player's heading, over a fixed 0.4 s. banTenLua starts a
 * MoveToAction and schedules a Timer task that ends the flight, starts the VuNo explosion where
 * the actor stands and returns it to ViTri.POSITION_PLAYER. The caller must call update each frame
 * to advance the animation and the explosion. Every setPosition also moves the sprite through
 * positionChanged, and act only advances actions while isDangBan is true.
 */
package com.belralix.carrescue.tenlua;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.cons.ViTri;
import com.belralix.carrescue.enemy.VuNo;
import com.belralix.carrescue.util.ControlStatic;

public class TenLua extends Actor {
    public int sucManh = 100;
    public float tamXa = 110;
    public boolean isDangBan = false;
    private String currentStt = "up";
    public boolean isBanAllow = false;

    float stateTimer = 0;

    public Player player;
    private TextureAtlas atlas;
    Animation<TextureRegion> luuDanAnimation;
    Animation<TextureRegion> tenLuaAnimation;
    TextureRegion luuDanTextureRegion;
    public Sprite tenLuaSprite;
    public VuNo vuNo;

    Sound vu_no;
    Sound vu_no2;
    Sound soundLuuDan;
    Sound soundTenLua;

    public TenLua(Player player) {
        this.player = player;

        atlas = new TextureAtlas("gfx/tenlua.atlas");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Cuts a 10-frame strip of 32x32 cells; at 0.1 s per frame, one loop takes 1 s.
        for (int i = 0; i < 10; i++)
            frames.add(new TextureRegion(atlas.findRegion("luu_dan"), i * 32, 0, 32, 32));
        luuDanAnimation = new Animation<TextureRegion>(0.1f, frames);
        // The array is cleared so it can be refilled for the next animation.
        frames.clear();
        for (int i = 0; i < 2; i++)
            frames.add(new TextureRegion(atlas.findRegion("ten_lua"), i * 32, 0, 32, 32));
        tenLuaAnimation = new Animation<TextureRegion>(0.1f, frames);
        frames.clear();
        luuDanTextureRegion = new TextureRegion(atlas.findRegion("luu_dan"), 0, 0, 32, 32);
        tenLuaSprite = new Sprite(luuDanTextureRegion);
        // A 20x20 sprite with its origin at (10,10) rotates about its centre.
        tenLuaSprite.setBounds(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y, 20, 20);
        tenLuaSprite.setOrigin(10, 10);
        tenLuaSprite.setRegion(luuDanTextureRegion);

        // The explosion waits at (-100,-100) until startVuNo moves it.
        vuNo = new VuNo(-100, -100);

        // sound
        try {
            vu_no = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no4.ogg"));
            vu_no2 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no2.ogg"));
            soundLuuDan = Gdx.audio.newSound(Gdx.files.internal("mfx/luudan.ogg"));
            soundTenLua = Gdx.audio.newSound(Gdx.files.internal("mfx/tenlua.ogg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(float dt) {
        vuNo.update(dt);
        tenLuaSprite.setRegion(getFrame());
        stateTimer += dt;
    }

    /**
     * Ignored while a shot is in flight; time is used only in the luu_dan branch.
     */
    public void banTenLua(final float startX, final float startY, final float x, final float y, final float time) {
        if (!isDangBan) {
            if (sucManh > 100) {
                if (ControlStatic.SOUND && soundTenLua != null)
                    soundTenLua.play();
                setPosition(startX, startY);
                isDangBan = true;
                currentStt = player.movement;
                // Rotation by heading: up 0, down 180, right -90, left 90; any other value keeps
                // the previous rotation.
                if (player.movement == "up") {
                    tenLuaSprite.setRotation(0);
                } else if (player.movement == "down") {
                    tenLuaSprite.setRotation(180);
                } else if (player.movement == "right") {
                    tenLuaSprite.setRotation(-90);
                } else if (player.movement == "left") {
                    tenLuaSprite.setRotation(90);
                }

                final MoveToAction moveAction = new MoveToAction();
                moveAction.setPosition(x, y);
                moveAction.setDuration(0.4f);
                addAction(moveAction);
                Timer.schedule(new Timer.Task() {

                    @Override
                    public void run() {
                        if (isDangBan && ControlStatic.SOUND && vu_no2 != null)
                            vu_no2.play();
                        isDangBan = false;
                        // The explosion starts at the actor's current position, which is the
                        // target once the 0.4 s move has run its course.
                        vuNo.startVuNo(getX(), getY());
                        setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                        // Removing the spent action keeps it off the actor before the next shot
                        // adds a new one.
                        removeAction(moveAction);
                    }
                }, 0.4f);
            } else {
                isDangBan = true;
                setPosition(startX, startY);
                if (ControlStatic.SOUND && soundLuuDan != null)
                    soundLuuDan.play();
                final MoveToAction moveAction = new MoveToAction();
                moveAction.setPosition(x, y);
                moveAction.setDuration(time);
                addAction(moveAction);
                Timer.schedule(new Timer.Task() {

                    @Override
                    public void run() {
                        if (isDangBan && ControlStatic.SOUND && vu_no2 != null)
                            vu_no2.play();
                        isDangBan = false;
                        vuNo.startVuNo(getX(), getY());
                        setPosition(ViTri.POSITION_PLAYER.x, ViTri.POSITION_PLAYER.y);
                        removeAction(moveAction);
                    }
                }, time);

            }

        }
    }

    /**
     * The threshold of 100 here matches the branch in banTenLua, so the frames shown match the
     * shot fired.
     */
    public TextureRegion getFrame() {
        if (sucManh <= 100) {
            return luuDanAnimation.getKeyFrame(stateTimer, true);
        } else {
            return tenLuaAnimation.getKeyFrame(stateTimer, true);
        }
    }

    /**
     * This takes only a Batch, so it does not override Actor.draw(Batch, float) and must be called
     * directly; the explosion is drawn over the sprite.
     */
    public void draw(Batch batch) {
        tenLuaSprite.draw(batch);
        vuNo.draw(batch);
    }

    @Override
    protected void positionChanged() {
        // MoveToAction moves the actor through setPosition each frame, and this carries that move
        // to the sprite.
        tenLuaSprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    @Override
    public void act(float delta) {
        // Skipping super.act while idle freezes any action until the next shot.
        if (isDangBan) {
            super.act(delta);
        }
    }

    public void dispose() {
        atlas.dispose();
        vuNo.dispose();
        for (Sound sound : new Sound[]{vu_no, vu_no2, soundLuuDan, soundTenLua}) {
            if (sound != null) sound.dispose();
        }
    }

}
