/*
 * Enemy sprite that acts only while within tamNhin (150) units vertically of the player. Every 0.5
 * seconds it sets isBan from whether the target y lies within that range. While isBan holds, every
 * 2.5 seconds it fires its single VienDan 180 units toward the target if that bullet is parked,
 * turns to face the target and picks a step vector, which it then follows at half size each frame.
 * The bullet joins the given stage, which moves it, while this draw renders it. isDeath stops
 * targeting and movement but not animation.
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
 * acction move
 * update viendan
 * update position
 * get frame
 */
public class Tank extends Sprite {
    public boolean isDeath = false;
    public boolean isBan = false;
    public VienDan vienDan;
    public VuNo vuNo;
    public float stepX, stepY, aimOffsetX, aimOffsetY;
    private TextureAtlas atlas;
    private Animation<TextureRegion> runAnimation;
    private Animation<TextureRegion> standAnimation;
    private int tamNhin = 150;
    private int trangThai = 0; // 0: run, 1 stand
    private Player player;
    /**
     * Starting at the 0.5-second threshold makes the first in-range update set isBan at once.
     * timeCount2 starts at 2, so the first shot comes 0.5 seconds after isBan turns true.
     */
    private float timeCount = 0.5f;
    /**
     * Counts down by one per range check and stops at 0; worldTimer2 does the same per 2.5-second
     * evaluation.
     */
    private float worldTimer = 60 * 60;
    private float timeCount2 = 2f;
    private float worldTimer2 = 60 * 60;
    private float stateTimer = 0;

    public Tank(float x, float y, Stage stage, Player player) {
        this.player = player;
        atlas = new TextureAtlas("gfx/tank.atlas");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Six 32x32 frames are stacked vertically at 0.2 seconds each, and the stand strip has one
        // frame held for 5 seconds.
        for (int i = 0; i < 6; i++) {
            frames.add(new TextureRegion(atlas.findRegion("tank_run"), 0, i * 32, 32, 32));
        }
        runAnimation = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();

        for (int i = 0; i < 1; i++) {
            frames.add(new TextureRegion(atlas.findRegion("tank_stand"), 0, i * 32, 32, 32));
        }
        standAnimation = new Animation<TextureRegion>(5f, frames);
        frames.clear();
        setBounds(x, y, 30, 30);
        setOrigin(getWidth() / 2, getHeight() / 2);
        // Gives the sprite a texture before the first update sets a frame.
        setRegion(new TextureRegion(atlas.findRegion("tank_stand"), 0, 0, 32, 32));
        // VienDan starts from this vector and keeps its own copy, so ViTri.POSITION_ENEMY is not
        // written.
        vienDan = new VienDan(ViTri.POSITION_ENEMY);
        // The parked x of -100 is what update checks before firing, so the bullet starts ready.
        vienDan.setPosition(-100, -100);
        stage.addActor(vienDan);
        // vuNo starts at (-600, -700), the same spot hySinh moves the tank to.
        vuNo = new VuNo(-600, -700);
    }

    /**
     * Parks the tank at (-600, -700) one second later, from a timer task run on the render thread.
     */
    public void hySinh() {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600, -700);
            }
        }, 1);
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
        // The bullet is drawn outside the range test so a shot in flight stays visible; VienDan
        // draws only while flying.
        vienDan.draw(batch);
    }

    public void update(float x0, float y0, float dt) {
        if (Math.abs(player.getY() - getY() - getHeight() / 2) < tamNhin) {
            vuNo.update(dt);
            setRegion(getFrame());
            stateTimer += dt;
            if (isDeath)
                return;
            timeCount += dt;
            if (timeCount >= 0.5f) {
                if (worldTimer > 0) worldTimer--;
                // Only vertical distance counts here, measured from the tank's lower-left corner.
                if (Math.abs(y0 - getY()) < tamNhin) {
                    isBan = true;
                } else {
                    isBan = false;
                }
                timeCount = 0;
            }
            if (isBan) {
                trangThai = 0;
                timeCount2 += dt;
                if (timeCount2 >= 2.5f) {
                    if (worldTimer2 > 0) worldTimer2--;
                    // A bullet still in flight or not yet parked blocks the shot, but turning and
                    // steering below still run.
                    if (vienDan.getX() == -100) {
                        float x1 = getX() + getWidth() / 2;
                        float y1 = getY() + getHeight() / 2;
                        float celta = y1 - y0;
                        float delta = x0 - x1;
                        // The aim point lies 180 units from the tank center toward (x0, y0), and
                        // the branch gives the x sign. Example: a target 30 right and 40 above
                        // gives distance 50, aimOffsetY = 144, aimOffsetX = 108. A target exactly at
                        // the center gives NaN.
                        if (x0 > x1) {
                            aimOffsetY = -(float) (180 * celta / (Math.sqrt(delta * delta + celta * celta)));
                            aimOffsetX = (float) Math.sqrt(180 * 180 - celta * (180 * 180) * celta / (delta * delta + celta * celta));
                        } else {
                            aimOffsetY = -(float) (180 * celta / (Math.sqrt(delta * delta + celta * celta)));
                            aimOffsetX = -(float) Math.sqrt(180 * 180 - celta * (180 * 180) * celta / (delta * delta + celta * celta));
                        }
                        float targetX = aimOffsetX + x1;
                        float targetY = aimOffsetY + y1;
                        // The bullet covers the 180 units in 1.6 seconds.
                        vienDan.danBay(x1, y1, targetX, targetY, 1.6f);
                    }
                    // These are recomputed from the lower-left corner, with the opposite sign on
                    // celta: a positive value means the target is above.
                    float celta = y0 - getY();
                    float delta = x0 - getX();
                    // angle is measured from the vertical, and the branches give 180 for a target
                    // straight above and 0 for one straight below. With celta 0 the division gives
                    // infinity and angle 90; with both at 0 it is NaN.
                    double angle = Math.toDegrees(Math.atan(Math.abs(delta) / Math.abs(celta)));
                    if (celta > 0) {
                        if (delta < 0) {
                            setRotation((float) angle + 180);
                        } else {
                            setRotation(-(float) angle + 180);
                        }
                    } else {
                        if (delta < 0) {
                            setRotation(180 - ((float) angle + 180));
                        } else {
                            setRotation((float) angle + 180 - 180);
                        }
                    }
                    // Every branch yields (delta, celta) divided by the smaller of |delta| and
                    // |celta|, so the minor axis steps by 1. Example: delta 60 and celta 30 give
                    // stepX = 2, stepY = 1.
                    float ratio = delta / celta;
                    if (delta > 0) {
                        if (celta > 0) {
                            if (Math.abs(ratio) > 1) {
                                stepY = 1;
                                stepX = 1 * ratio;
                            } else {
                                stepX = 1;
                                stepY = 1 / ratio;
                            }
                        } else {
                            if (Math.abs(ratio) > 1) {
                                stepY = -1;
                                stepX = -1 * ratio;
                            } else {
                                stepX = 1;
                                stepY = 1 / ratio;
                            }
                        }
                    } else {
                        if (celta > 0) {
                            if (Math.abs(ratio) > 1) {
                                stepY = 1;
                                stepX = 1 * ratio;
                            } else {
                                stepX = -1;
                                stepY = -1 / ratio;
                            }
                        } else {
                            if (Math.abs(ratio) > 1) {
                                stepY = -1;
                                stepX = -1 * ratio;
                            } else {
                                stepX = -1;
                                stepY = -1 / ratio;
                            }
                        }
                    }
                    // A heading steeper than 3 to 1 on either axis stops the tank until the next
                    // evaluation. For example, delta 100 and celta 20 give stepX 5, so both are
                    // zeroed. A nonzero delta with celta 0 gives an infinite ratio and also stops
                    // it.
                    if (Math.abs(stepX) > 3 | Math.abs(stepY) > 3) {
                        stepX = 0;
                        stepY = 0;
                    }
                    timeCount2 = 0;
                }
                // stepX and stepY persist between shots, so the tank keeps this heading at half
                // step every frame until the next 2.5-second evaluation.
                moveRelativeXY(stepX / 2, stepY / 2);
            } else {
                // Out of range the tank switches to the stand animation and keeps its last
                // position.
                trangThai = 1;
            }
        }
    }

    public void moveRelativeXY(float x, float y) {
        setPosition(getX() + x, getY() + y);
    }

    /**
     * Use on update
     */
    public TextureRegion getFrame() {
        // Run loops while hunting, and the one-frame stand animation is played without looping.
        if (trangThai == 0) {
            return runAnimation.getKeyFrame(stateTimer, true);
        } else {
            return standAnimation.getKeyFrame(stateTimer, false);
        }
    }

    /**
     * Releases the atlas and calls dispose on the bullet and on vuNo.
     */
    public void dispose() {
        atlas.dispose();
        vienDan.dispose();
        vuNo.dispose();
    }
}
