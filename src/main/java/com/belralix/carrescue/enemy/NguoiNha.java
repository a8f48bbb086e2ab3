/*
 * A wandering sprite that acts only while its center is within 190 units vertically of the player
 * and isDeath is false. Every 3 seconds it picks a heading at random, and on each update it drifts
 * 0.2 units in that heading while playing a run or stand animation. draw applies the same 190-unit
 * test. Frames come from its own atlas, which dispose releases.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.belralix.carrescue.Player;

import java.util.Random;

/**
 * Call action move
 * Update position theo time
 */
public class NguoiNha extends Sprite {
    public boolean isDeath = false;
    private float stateTimer = 0;
    private TextureAtlas atlas;
    private Animation<TextureRegion> runAnimation;
    private Animation<TextureRegion> standAnimation;
    private Player player;
    private Random ran = new Random();
    /**
     * In update, 0 moves up, 1 down, 2 down-left, 3 down-right and 4 stands still.
     */
    int huong = 1; // 0 dx 1 ux 2 lux 3 rux 4 stand
    /**
     * Starts at the 3-second threshold so the first in-range update picks a heading at once.
     */
    float timeCount = 3;
    /**
     * Counts down by one per heading choice and stops at 0.
     */
    float worldTimer = 60 * 60;
    float timeCount2 = 1;
    float worldTimer2 = 60 * 60;

    public NguoiNha(float x, float y, Player player) {
        this.player = player;
        atlas = new TextureAtlas("gfx/nguoi_nha.atlas");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Two 48x48 frames are cut side by side from each region and shown 0.4 seconds apart, and
        // the sprite is then sized to 25x25.
        for (int i = 0; i < 2; i++) {
            frames.add(new TextureRegion(atlas.findRegion("soldier_run"), i * 48, 0, 48, 48));
        }
        runAnimation = new Animation<TextureRegion>(0.4f, frames);
        frames.clear();

        for (int i = 0; i < 2; i++) {
            frames.add(new TextureRegion(atlas.findRegion("soldier_stand"), i * 48, 0, 48, 48));
        }
        standAnimation = new Animation<TextureRegion>(0.4f, frames);
        frames.clear();

        setBounds(x, y, 25, 25);
        setOrigin(getWidth() / 2, getHeight() / 2);
        setPosition(x, y);
    }

    @Override
    public void draw(Batch batch) {
        if (Math.abs(player.getY() - getY() - getHeight() / 2) < 190) {
            super.draw(batch);
        }
    }

    /**
     * Pushes the sprite back against its current heading, 2 units vertically and 1 sideways. For
     * example, heading 2 drifts (-0.2, -0.2) per update and this moves (+1, +2). A standing sprite
     * (4) is left in place.
     */
    public void reAdjust() {
        if (huong == 0) {
            setPosition(getX(), getY() - 2);
        }
        if (huong == 2) {
            setPosition(getX() + 1, getY() + 2);
        }
        if (huong == 3) {
            setPosition(getX() - 1, getY() + 2);
        }
        if (huong == 1) {
            setPosition(getX(), getY() + 2);
        }
    }

    public void update(float dt) {
        if (Math.abs(player.getY() - getY() - getHeight() / 2) < 190 && !isDeath) {
            timeCount += dt;
            if (timeCount >= 3) {
                if (worldTimer > 0) worldTimer--;
                // Half of the choices stand (4), and the other half spread evenly over headings 0
                // to 3.
                if (ran.nextBoolean()) {
                    huong = ran.nextInt(4);
                } else {
                    huong = 4;
                }
                timeCount = 0;
            }
            if (huong < 4) {
                // stateTimer is shared by both animations and never reset, so a switch picks up
                // mid-cycle.
                setRegion(runAnimation.getKeyFrame(stateTimer, true));
                stateTimer += dt;
            } else {
                setRegion(standAnimation.getKeyFrame(stateTimer, true));
                stateTimer += dt;
            }
            if (huong == 0) {
                moveRelativeXY(0, 0.2f);
            } else if (huong == 1) {
                moveRelativeXY(0, -0.2f);
            } else if (huong == 2) {
                moveRelativeXY(-0.2f, -0.2f);
            } else if (huong == 3) {
                moveRelativeXY(0.2f, -0.2f);
            }
        }
    }

    public void moveRelativeXY(float x, float y) {
        setPosition(getX() + x, getY() + y);
    }

    public void dispose() {
        atlas.dispose();
    }
}
