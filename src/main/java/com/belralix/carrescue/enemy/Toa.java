/*
 * A stationary shooter sprite that animates while within tamNhin (200) units vertically of the
 * player. Every 0.5 seconds it sets isBan from whether the target lies within 200 units on both
 * axes. While it does, every 2.5 seconds it fires all five VienDan at once, in a fan centred on a
 * point 160 units toward the target. The bullets join the given stage, which moves them, while
 * this draw renders them. isDeath stops the firing but not the animation.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.cons.ViTri;

/**
 * thuật toán dùng khi xaác đinh đạn bay
 */
public class Toa extends Sprite {
    public boolean isDeath = false;
    public boolean isBan = false;
    public VienDan[] vienDan;
    public VuNo vuNo;
    private float targetOffsetX, targetOffsetY;
    private float stateTimer = 0;
    private TextureAtlas atlas;
    private Animation<TextureRegion> toaAnimation;
    private int tamNhin = 200;
    private Player player;
    private int maxDan = 5;
    private float timeCount = 0.5f;
    private float worldTimer = 60 * 60;
    /**
     * Starting at the 2.5-second threshold makes the first volley fire on the first update where
     * isBan holds.
     */
    private float timeCount2 = 2.5f;
    private float worldTimer2 = 60 * 60;

    public Toa(float x, float y, Stage stage, Player player) {
        this.player = player;
        atlas = new TextureAtlas("gfx/boss.atlas");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Five 20x20 frames stacked vertically, 0.2 seconds each.
        for (int i = 0; i < 5; i++) {
            frames.add(new TextureRegion(atlas.findRegion("boss_dan_toa"), 0, i * 20, 20, 20));
        }
        toaAnimation = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();
        setBounds(x, y, 20, 20);
        setPosition(x, y);

        // maxDan sets the array length and bounds every bullet loop.
        vienDan = new VienDan[maxDan];
        for (int i = 0; i < maxDan; i++) {
            vienDan[i] = new VienDan(ViTri.POSITION_ENEMY);
            stage.addActor(vienDan[i]);
        }
        vuNo = new VuNo(-600, -700);

    }

    @Override
    public void draw(Batch batch) {
        if (Math.abs(player.getY() - getY() - getHeight() / 2) < tamNhin) {
            super.draw(batch);
            try {
                vuNo.draw(batch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Bullets are drawn outside the range test so a volley in flight stays visible.
        for (int i = 0; i < maxDan; i++)
            vienDan[i].draw(batch);
    }

    /**
     * Moves to (-600, -700) one second later, from a timer task run on the render thread.
     */
    public void hySinh() {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600, -700);
            }
        }, 1);
    }

    public void update(float x0, float y0, float dt) {
        if (Math.abs(player.getY() - getY() - getHeight() / 2) < tamNhin) {
            vuNo.update(dt);
            setRegion(toaAnimation.getKeyFrame(stateTimer, true));
            stateTimer += dt;
            if (isDeath)
                return;
            timeCount += dt;
            if (timeCount >= 0.5f) {
                if (worldTimer > 0) worldTimer--;
                // Both comparisons are always evaluated, and the result is the same as with &&.
                if (Math.abs(y0 - getY()) < tamNhin & Math.abs(x0 - getX()) < tamNhin) {
                    isBan = true;
                } else {
                    isBan = false;
                }
                timeCount = 0;
            }
            if (isBan) {
                timeCount2 += dt;
                if (timeCount2 >= 2.5f) {
                    if (worldTimer2 > 0) worldTimer2--;

                    // For example, a target 30 right of and 40 below the center gives celta 40 and
                    // distance 50, so targetOffsetY is -128 and targetOffsetX is 96. A target
                    // exactly at the center gives NaN.
                    float x1 = getX() + getWidth() / 2;
                    float y1 = getY() + getHeight() / 2;
                    float celta = y1 - y0;
                    float delta = x0 - x1;
                    if (x0 > x1) {
                        targetOffsetY = -(float) (160 * celta / (Math.sqrt(delta * delta + celta * celta)));
                        targetOffsetX = (float) Math.sqrt(160 * 160 - celta * (160 * 160) * celta / (delta * delta + celta * celta));
                    } else {
                        targetOffsetY = -(float) (160 * celta / (Math.sqrt(delta * delta + celta * celta)));
                        targetOffsetX = -(float) Math.sqrt(160 * 160 - celta * (160 * 160) * celta / (delta * delta + celta * celta));
                    }
                    float targetX = targetOffsetX + x1;
                    float targetY = targetOffsetY + y1;
                    for (int i = 0; i < maxDan; i++) {
                        vienDan[i].vienDanSprite.setPosition(getX(), getY());
                    }
                    // When the target is farther away horizontally than vertically, the five aim
                    // points are spread along y; otherwise they are spread along x. The offsets
                    // are 0, -85, +85, -170 and +170.
                    if (Math.abs(getX() - x0) > Math.abs(getY() - y0)) {
                        // Unlike Tank, this fires whether or not the bullets are still flying.
                        // Each danBay restarts its bullet, and its 2.5-second flight matches the
                        // fire interval.
                        vienDan[0].danBay(x1, y1, targetX, targetY, 2.5f);
                        vienDan[1].danBay(x1, y1, targetX, targetY - 85, 2.5f);
                        vienDan[2].danBay(x1, y1, targetX, targetY + 85, 2.5f);
                        vienDan[3].danBay(x1, y1, targetX, targetY - 170, 2.5f);
                        vienDan[4].danBay(x1, y1, targetX, targetY + 170, 2.5f);
                    } else {
                        vienDan[0].danBay(x1, y1, targetX, targetY, 2.5f);
                        vienDan[1].danBay(x1, y1, targetX - 85, targetY, 2.5f);
                        vienDan[2].danBay(x1, y1, targetX + 85, targetY, 2.5f);
                        vienDan[3].danBay(x1, y1, targetX - 170, targetY, 2.5f);
                        vienDan[4].danBay(x1, y1, targetX + 170, targetY, 2.5f);
                    }
                    timeCount2 = 0;
                }
            }
        }
    }

    public void dispose() {
        // Releases the atlas and calls dispose on all five bullets and on vuNo.
        atlas.dispose();
        for (int i = 0; i < maxDan; i++)
            vienDan[i].dispose();
        vuNo.dispose();
    }
}
