/*
 * A turret enemy that turns toward the player and fires from a pool of four bullets. The owner
 * calls capNhatTrangThai each frame with the player's position, then draw. Aim and range are
 * checked once a second. Firing runs on its own 0.6-second clock for as long as isBan stays set. A
 * bullet counts as free while its sprite sits at Y -100.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.cons.ViTri;

public class LoCot extends Sprite{

    float aimOffsetX, aimOffsetY;

    /**
     * Used both as the vertical draw range and as the half-width of the square firing zone around
     * the turret's center.
     */
    public int tamNhin = 195;

    public boolean isDeath = false;
    public boolean isBan = false;

    //đạn
    public VienDan[] vienDan;
    /**
     * At most four bullets can be in flight; when none is free, that tick's shot is skipped.
     */
    private int maxDan = 4;


    //hiệu ứng vụ nổ
    public VuNo vuNo;

    private Player player;

    public LoCot(int x, int y, Stage stage, Player player) {
        this.player = player;

        setRegion(new Texture("gfx/dich_locot2.png"));
        setBounds(x, y,70,70);
        setOrigin(getWidth() / 2, getHeight() / 2);

        vienDan = new VienDan[maxDan];
        for (int i = 0; i < maxDan; i++) {
            vienDan[i] = new VienDan(ViTri.POSITION_ENEMY);
            stage.addActor(vienDan[i]);
        }

        vuNo = new VuNo(-600, -700);
    }

    @Override
    public void draw(Batch batch) {
        // Bullets are drawn even when the turret is out of range, so shots already fired stay
        // visible.
        for (int i = 0; i < maxDan; i++) {
            vienDan[i].draw(batch);
        }

        // Example: a turret at Y 100 with height 70 has its center at 135. A player at Y 300
        // (distance 165) sees it; one at Y 340 (distance 205) does not.
        if (Math.abs(player.getY() - getY() - getHeight() / 2)<tamNhin) {
            super.draw(batch);
            try {
                vuNo.draw(batch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hySinh() {
        // Parking at (-600,-700) happens one second later in a timer task on the render thread,
        // so the call returns at once.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600,-700);
            }
        }, 1);
    }

    /**
     * Both counters start at their thresholds, so the first aim check and the first shot happen on
     * the first frames they are allowed.
     */
    float timeCount = 1;
    float worldTimer = 3600;

    float timeCount2 = 0.6f;
    float worldTimer2 = 3600;
    public void capNhatTrangThai(float x, float y, float dt) {

        if (Math.abs(player.getY() - getY() - getHeight() / 2)<tamNhin) {
            vuNo.update(dt);
        }


        if (!isDeath) {
            timeCount += dt;
            if (timeCount >= 1) {

                if (worldTimer > 0){
                    worldTimer -= 1;
                }

                // The rotation angles below are taken from the turret's lower-left corner, while
                // the range and the aim use its center.
                if (Math.abs(y - getY() - getHeight() / 2) < tamNhin & Math.abs(x - getX() - getWidth() / 2) < tamNhin) {
                    isBan = true;

                    float goc_y = y - getY();
                    float goc_x =  x - getX();

                    // The angle is measured from the vertical axis. A target 50 left and 50 above
                    // gives 45, so the rotation becomes 225. A target 50 right and 50 above gives
                    // 135. Straight above gives 180, and straight below gives 0.
                    double rotatedBullet = Math.toDegrees(Math.atan(Math.abs(goc_x)/Math.abs(goc_y)));

                    if (goc_y > 0) {
                        if (goc_x<0) {
                            setRotation((float)rotatedBullet+180);
                        } else {
                            setRotation(-(float)rotatedBullet+180);
                        }
                    } else {
                        if (goc_x<0) {
                            setRotation(180 - ((float)rotatedBullet + 180));
                        } else {
                            setRotation(-180 + (float)rotatedBullet + 180);
                        }
                    }
                } else {
                    isBan = false;
                }

                timeCount = 0;
            }
            //bắn đạn
            if (isBan) {
                timeCount2 += dt;
                if (timeCount2 >= 0.6) {

                    if (worldTimer2 > 0){
                        worldTimer2 -= 1;
                    }

                    for (int i = 0; i < maxDan; i++) {
                        // The first free bullet is used and the loop breaks, so at most one shot
                        // leaves per 0.6-second tick.
                        if (vienDan[i].vienDanSprite.getY() == -100) {
                            float posX = getX() + getWidth() / 2;
                            float posY = getY() + getHeight() / 2;

                            // tính tọa độ
                            float batA = posY - y;
                            float batB = x - posX;

                            if (x > posX ) {
                                // The aim point lies 190 from the center, along the line to the
                                // target. Example: center (100,100) and target (130,140) give batA
                                // −40, batB 30 and distance 50. The offsets are then 152 and 114,
                                // so the bullet heads for (214,252).
                                aimOffsetY = (float) -(190*(batA) / Math.sqrt((batA)*(batA)+(batB)*(batB)));
                                aimOffsetX = (float) Math.sqrt(190*190 - batA*(190*190)*batA/((batA)*(batA)+(batB)*(batB)));
                            } else {
                                aimOffsetY = (float) -(190*(batA) / Math.sqrt((batA)*(batA)+(batB)*(batB)));
                                aimOffsetX = (float) -Math.sqrt(190*190 - batA*(190*190)*batA/((batA)*(batA)+(batB)*(batB)));
                            }

                            posX +=  aimOffsetX;
                            posY +=  aimOffsetY;

                            vienDan[i].danBay(getX() + getWidth() / 2, getY() + getHeight() / 2, posX , posY, 1.7f);

                            break;
                        }
                    }
                    // The counter resets even when no bullet was free, so the next attempt waits
                    // another 0.6 seconds.
                    timeCount2 = 0;
                }
            }
        }
    }

    /**
     * Releases the texture loaded in the constructor, every bullet and the explosion.
     */
    public void dispose() {
        getTexture().dispose();
        for (int i = 0; i < maxDan; i++) {
            vienDan[i].dispose();
        }
        vuNo.dispose();
    }
}
