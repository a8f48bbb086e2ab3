/*
 * An enemy plane that waits until the player comes near, then flies across the screen and may drop
 * its four bombs once. Type 0 flies down a column near the player's X; any other type flies
 * rightward along the player's row. capNhatTrangThai runs the launch check every 0.7 seconds and
 * the drop check every 0.2 seconds. xuatPhat attaches the MoveToAction that moves the actor. A
 * timer set at launch marks the plane dead and parks it at (-100,-100) 2.5 seconds later; hySinh
 * ends it at once, with an explosion.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ControlStatic;

public class MayBay extends Actor {

    public MoveToAction mta;

    /**
     * Drop height shared by the type 0 timer tasks. It is reset to the plane's Y on each
     * 0.2-second tick and raised by 30 in each bomb's task.
     */
    private float viTriThaBom = 0;

    private int type = 0;
    private int timeSleep = 0;

    public Sprite mayBaySprite;
    public BomTha[] bomTha;

    public boolean isXuatPhat = false;
    public boolean isDeath = false;
    public boolean isThaBom = false;

    private Player player;

    /**
     * Vertical distance from the player at which a type 0 plane launches; other types need the
     * player within 30.
     */
    private int tamNhin = 230;

    //hiệu ứg vụ nổ
    public VuNo vuNo;

    //audio
    Sound soundDoc, soundNgang;

    public MayBay(int type, float x, float y, Stage stage, Player player) {
        this.type = type;

        this.player = player;

        if (type == 0) {
            mayBaySprite = new Sprite(new Texture("gfx/plane_vertical2.png"));
        } else {
            mayBaySprite = new Sprite(new Texture("gfx/plane_horizontal2.png"));
        }

        setPosition(x,y);

        bomTha = new BomTha[4];
        for (int i = 0; i < bomTha.length; i++) {
            bomTha[i] = new BomTha(-100,-100, player);
            stage.addActor(bomTha[i]);
        }

        vuNo = new VuNo(-600,-700);

        soundDoc = Gdx.audio.newSound(Gdx.files.internal("mfx/maybay.ogg"));
        soundNgang = Gdx.audio.newSound(Gdx.files.internal("mfx/maybay2.ogg"));
    }

    /**
     * Setting isDeath makes capNhatTrangThai stop updating the bombs and makes draw hide the
     * plane. The explosion keeps being updated and drawn.
     */
    public void hySinh() {
        isDeath = true;
        vuNo.startVuNo(getX(),getY());
        removeAction(mta);
        remove();
        setPositionXY(-600,-700);
        for (int i = 0; i < bomTha.length; i++) {
            bomTha[i].hySinh();
        }

    }

    public void draw(SpriteBatch batch) {
        // Bombs and the explosion are drawn regardless of isDeath, so they stay on screen after
        // the plane itself is hidden.
        for (int i = 0; i < bomTha.length; i++) {
            bomTha[i].draw(batch);
        }

        if (!isDeath) {
            mayBaySprite.draw(batch);
        }

        try {
            vuNo.draw(batch);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Both counters start at their thresholds, so the first launch check and the first drop check
     * run on the first frame.
     */
    float timeCount = 0.7f;
    float worldTimer = 3600;

    float timeCount2 = 0.2f;
    float worldTimer2 = 3600;
    public void capNhatTrangThai(float x, float y, float dt) {
        vuNo.update(dt);
        if (!isDeath) {
            for (int i = 0; i < bomTha.length; i++) {
                bomTha[i].update(dt);
            }

            //xuất phát
            if (!isXuatPhat) {
                timeCount += dt;
                // Example: a type 0 plane at Y 800 launches once the player's Y is strictly
                // between 570 and 1030. A horizontal plane needs the player within 30 vertically.
                if (timeCount >= 0.7) {

                    if (worldTimer > 0){
                        worldTimer -= 1;
                    }

                    if (type == 0) {
                        if (Math.abs(y - getY()) < tamNhin) {
                            isXuatPhat = true;
                            xuatPhat(x, y);

	                            if (ControlStatic.SOUND) {
	                                soundDoc.play();
                                }

                        }
                    } else {
                        if (Math.abs(y - getY()) < 25 + 5) {
                            isXuatPhat = true;
                            xuatPhat(x,y);

	                            if (ControlStatic.SOUND) {
	                                soundNgang.play();
                                }

                        }
                    }
                    timeCount = 0;
                }
            }
            //thả bom
            if (isXuatPhat) {
                if (!isDeath) {
                    timeCount2 += dt;
                    if (timeCount2 >= 0.2) {

                        if (worldTimer2 > 0){
                            worldTimer2 -= 1;
                        }

                        if (type == 0) {
                            // The sprite's Y is copied into the actor before the shared drop
                            // height is taken from it.
                            setY(mayBaySprite.getY());
                            viTriThaBom = getY();

                            // Runs once, guarded by isThaBom. Each of the four timer tasks waits
                            // 100 ms, then adds 30 to the shared drop height on the render thread.
                            // The bombs thus land 30 apart above the plane's Y: +30, +60, +90, +120.
                            if (Math.abs(y - getY()) < 25 + 5 && !isThaBom) {
                                for (int i = 0; i < bomTha.length; i++) {
                                    final int k = i;
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            viTriThaBom = viTriThaBom + 30f;
                                            bomTha[k].thaBom(getX() + mayBaySprite.getWidth() / 2, viTriThaBom);
                                        }
                                    }, 0.1f);
                                }
                                // Set right after scheduling, so later ticks skip the block even
                                // though the tasks have not run yet.
                                isThaBom = true;
                            }
                        } else {
                            // Runs once, when the target is within 150 across and 60 vertically. A
                            // single timer task drops one bomb every 250 ms at the plane's current
                            // position, so the four trail along its path over about one second.
                            if (Math.abs(x - getX()) < 150 & Math.abs(y - getY()) < 60 && !isThaBom) {
                                timeSleep = 0;
                                // A repeat count of three after the first run gives exactly four
                                // runs, so the index i stays within the four slots of bomTha.
                                Timer.schedule(new Timer.Task() {
                                    int i = 0;
                                    @Override
                                    public void run() {
                                        timeSleep+=100;
                                        bomTha[i++].thaBom(mayBaySprite.getX(), mayBaySprite.getY());
                                    }
                                }, 0.25f, 0.25f, bomTha.length - 1);
                                isThaBom = true;

                            }
                        }
                        timeCount2 = 0;
                    }
                }
            }
        }
    }

    public void xuatPhat(float x, float y) {
        if (type == 0) {
            // Type 0 keeps its Y and moves 500 down over 2.7 seconds. The 2.5-second timer ends
            // the flight first, about 463 below the start under the action's default linear
            // interpolation.
            setPositionXY(x - mayBaySprite.getWidth() / 4,getY());
            mta = new MoveToAction();
            mta.setPosition(mayBaySprite.getX(), mayBaySprite.getY() - 500);
            mta.setDuration(2.7f);
            addAction(mta);

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    isDeath = true;
                    setPositionXY(-100,-100);
                    removeAction(mta);
                    remove();
                }
            }, 2.5f);
        } else {
            // The sprite is first placed at the player's X and a quarter of its height lower, then
            // shifted 230 left. It then moves 1260 right over 5 seconds, or 252 per second, and is
            // parked at 2.5 seconds, about 630 along. Example: a player at X 200 gives a start of
            // −30 and a target of 1230.
            setPositionXY(x,getY() - mayBaySprite.getHeight() / 4);

            setPositionXY(mayBaySprite.getX() - 230,mayBaySprite.getY());
            MoveToAction mta = new MoveToAction();
            mta.setPosition(mayBaySprite.getX() + 1260, mayBaySprite.getY());
            mta.setDuration(5);
            addAction(mta);

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    isDeath = true;
                    setPositionXY(-100,-100);
                    removeAction(mta);
                }
            }, 2.5f);


        }

    }

    public void setPositionXY(float x, float y) {
        setPosition(x,y);
        mayBaySprite.setPosition(x,y);
    }

    /**
     * Keeps the sprite on the actor whenever the actor moves, including each step of the
     * MoveToAction, because draw uses the sprite's position.
     */
    @Override
    protected void positionChanged() {
        mayBaySprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    /**
     * Frees the plane texture, every bomb, the explosion and both sounds.
     */
    public void dispose() {
        mayBaySprite.getTexture().dispose();
        for (int i = 0; i < bomTha.length; i++) {
            bomTha[i].dispose();
        }
        vuNo.dispose();
        soundDoc.dispose();
        soundNgang.dispose();
    }

}
