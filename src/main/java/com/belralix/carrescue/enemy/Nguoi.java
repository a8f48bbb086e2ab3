/*
 * A foot soldier that wanders in random directions and fires single bullets at the player. update
 * does anything only while the player is within 180 vertically. It refreshes the animation frame
 * and checks once a second whether the player is inside a 190-unit box. While the player is in the
 * box it fires every 3 seconds, and it picks a new walking direction every 2.5 seconds. trangThai
 * ties movement and animation together: 0 moves +Y, 1 moves −X−Y, 2 moves +X−Y, and 3 is the dead
 * state.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.Texture;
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

import java.util.Random;

public class Nguoi extends Sprite {

    //toadosung
    float aimOffsetX, aimOffsetY;

    private int mau = 100;
    /**
     * Half-size of the firing box, and the vertical distance within which the soldier keeps
     * walking.
     */
    private int tamNhin = 190;
    private int sucManhDan = 100;

    public boolean isDeath = false;
    public boolean isBan = false;

    //sprit
    Animation<TextureRegion> upAnimation, leftAnimation, rightAnimation;
    private TextureAtlas atlas;
    TextureRegion luuDanTextureRegion;
    Texture dieTexture;

    private Player player;

    public VienDan vienDan;

    public Nguoi(int x, int y, Stage stage, Player player) {
        this.player = player;

        atlas = new TextureAtlas("gfx/nguoi.atlas");
        Array<TextureRegion> frame = new Array<TextureRegion>();

        // Each animation takes two 48×48 frames side by side from its atlas region, at 0.4 seconds
        // per frame. Animation copies the frames, so clearing the Array for reuse leaves the built
        // animation intact.
        for (int i = 0; i < 2; i++){
            frame.add(new TextureRegion(atlas.findRegion("nguoi_up"), i * 48, 0, 48, 48));
        }
        upAnimation = new Animation(0.4f, frame);
        frame.clear();

        for (int i = 0; i < 2; i++){
            frame.add(new TextureRegion(atlas.findRegion("nguoi_left"), i * 48, 0, 48, 48));
        }
        leftAnimation = new Animation(0.4f, frame);
        frame.clear();

        for (int i = 0; i < 2; i++){
            frame.add(new TextureRegion(atlas.findRegion("nguoi_right"), i * 48, 0, 48, 48));
        }
        rightAnimation = new Animation(0.4f, frame);
        frame.clear();

        luuDanTextureRegion = new TextureRegion(atlas.findRegion("nguoi_up"), 0, 0, 48, 48);
        dieTexture = new Texture("gfx/ic_nguoi_die.png");


        setBounds(x,y,25,25);
        setOrigin(getWidth() / 2, getHeight() / 2);
        setRegion(luuDanTextureRegion);

        vienDan = new VienDan(ViTri.POSITION_ENEMY);
        // X −100 marks the bullet as idle; update fires only while the bullet holds that value.
        vienDan.setPosition(-100,-100);

        stage.addActor(vienDan);
    }

    /**
     * Undoes one frame of the current walking step by applying the opposite of that state's 0.25
     * moves. State 3 moves nothing.
     */
    public void reAdjust() {
        if (trangThai == 0) {
            setPosition(getX(),getY() - 0.25f);
        }
        if (trangThai == 2) {
            setPosition(getX() - 0.25f, getY() + 0.25f);
        }
        if (trangThai == 1) {
            setPosition(getX() + 0.25f,getY() + 0.25f);
        }
    }

    @Override
    public void draw(Batch batch) {
        // Uses the same 180 range as update. The bullet is drawn regardless, so a shot stays
        // visible after the soldier is hidden.
        if (Math.abs(player.getY() - getY() - getHeight() / 2)<180) {
            super.draw(batch);
        }

        vienDan.draw(batch);
    }

    /**
     * trangThai 3 makes getFrame return the death image. The body is parked at (-600,-700) a
     * second later, in a timer task on the render thread.
     */
    public void hySinh() {
        isDeath = true;
        trangThai = 3;
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600,-700);
            }
        }, 1);
    }

    /**
     * All three counters start at or past their thresholds (1, 4 against 3, and 2.5). The first
     * range check, shot and direction pick therefore all happen on the first frame in range.
     */
    float timeCount = 1;
    float worldTimer = 3600;

    float timeCount2 = 4;
    float worldTimer2 = 3600;

    float timeCount3 = 2.5f;
    float worldTimer3 = 3600;

    /**
     * The initial state 1 shows the left animation until the first random pick.
     */
    int trangThai = 1;
    public void update(float x, float y, float dt) {
        if (Math.abs(player.getY() - getY() - getHeight() / 2)<180) {
            // This runs before the isDeath check, so after hySinh the death image replaces the
            // animation.
            setRegion(getFrame());
            stateTimer += dt;

            if (!isDeath) {

                timeCount += dt;
                if (timeCount >= 1) {

                    if (worldTimer > 0){
                        worldTimer -= 1;
                    }

                    // The box is measured from the lower-left corner, while the aim below uses the
                    // center.
                    if (Math.abs(y - getY()) < tamNhin & Math.abs(x - getX()) < tamNhin) {
                        isBan = true;

                    } else {
                        isBan = false;
                    }

                    timeCount = 0;
                }

                //bắn đạn
                if (isBan) {
                    timeCount2 += dt;
                    if (timeCount2 >= 3) {

                        if (worldTimer2 > 0){
                            worldTimer2 -= 1;
                        }

                        if (vienDan.getX() == -100) {
                            float posX = getX() + getWidth() / 2;
                            float posY = getY() + getHeight() / 2;

                            // tính tọa độ
                            float batA = posY - y;
                            float batB = x - posX;

                            if (x > posX) {
                                // The aim point is 170 from the center toward the target. Example:
                                // center (100,100) and target (180,160) give batA −60, batB 80 and
                                // distance 100. The offsets are then 102 and 136, so the shot
                                // heads for (236,202).
                                aimOffsetY = (float) -(170*(batA) / Math.sqrt((batA)*(batA)+(batB)*(batB)));
                                aimOffsetX = (float) Math.sqrt(170*170 - batA*(170*170)*batA/((batA)*(batA)+(batB)*(batB)));
                            } else {
                                aimOffsetY = (float) -(170*(batA) / Math.sqrt((batA)*(batA)+(batB)*(batB)));
                                aimOffsetX = (float) -Math.sqrt(170*170 - batA*(170*170)*batA/((batA)*(batA)+(batB)*(batB)));
                            }

                            posX +=  aimOffsetX;
                            posY +=  aimOffsetY;

                            vienDan.danBay(getX() + getWidth() / 2, getY() + getHeight() / 2, posX , posY, 2f);
                        }
                        // The counter resets even when the bullet was still busy, so the next
                        // attempt waits a full 3 seconds.
                        timeCount2 = 0;
                    }
                }

                //xu ly truot
                if (Math.abs(y - getY()) < tamNhin) {

                    timeCount3 += dt;
                    if (timeCount3 >= 2.5f) {
                        if (worldTimer3 > 0){
                            worldTimer3 -= 1;
                        }
                        // nextInt(3) yields only 0, 1 or 2, never the dead state 3.
                        trangThai = new Random().nextInt(3);
                        timeCount3 = 0;
                    }

                    if (trangThai == 0) {
                        moveRelativeXY(0,0.25f);
                    }
                    else if (trangThai == 1) {
                        moveRelativeXY(-0.25f,-0.25f);
                    }
                    else if (trangThai == 2)  {
                        moveRelativeXY(0.25f,-0.25f);
                    }
                }

            }
        }
    }

    public TextureRegion getFrame() {

        if (trangThai == 0) {
            return upAnimation.getKeyFrame(stateTimer, true);
        } else if (trangThai == 1) {
            return leftAnimation.getKeyFrame(stateTimer, true);
        } else if (trangThai == 2) {
            return rightAnimation.getKeyFrame(stateTimer, true);
        }

        // State 3, or any value outside 0 to 2, falls through to a region made from the death
        // texture.
        return new TextureRegion(dieTexture);
    }

    public void moveRelativeXY(float x, float y) {
        setPosition(getX() + x,getY() + y);
    }

    /**
     * Advances only while the player is in range, so the walk animation pauses otherwise.
     */
    float stateTimer = 0;

    /**
     * Frees the atlas that backs every walking frame, the death texture and the bullet.
     */
    public void dispose() {
        atlas.dispose();
        dieTexture.dispose();
        vienDan.dispose();
    }

}
