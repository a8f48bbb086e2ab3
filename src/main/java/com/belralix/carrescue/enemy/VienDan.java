/*
 * A bullet actor: danBay puts it at a start point, shows it and adds a MoveToAction toward an end
 * point over timeStep seconds, while its own Timer hides it and parks it at (-100, -100) once that
 * time is up. act advances actions only while it flies. positionChanged keeps the sprite on the
 * actor position, so the stage's act moves what draw shows.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Timer;

public class VienDan extends Actor {
    public MoveToAction mta;
    /**
     * Each bullet owns its Timer, so clear in danBay cancels only this bullet's pending park;
     * dispose stops it.
     */
    public Timer timer = new Timer();
    boolean isDangBay = false;
    public Sprite vienDanSprite;
    Vector2 position;

    public VienDan(Vector2 position) {
        this.position = new Vector2(position);
        // Each bullet loads its own texture, which dispose releases.
        vienDanSprite = new Sprite(new Texture("gfx/viendan.png"));
        vienDanSprite.setPosition(position.x, position.y);
    }

    public void draw(Batch batch) {
        if (isDangBay) {
            vienDanSprite.draw(batch);
        }
    }

    public void danBay(float x0, float y0, float x1, float y1, float timeStep) {
        setPositionXY(x0, y0);
        isDangBay = true;
        // The park task reads mta when it runs, so it removes the action of the latest shot.
        mta = new MoveToAction();
        mta.setPosition(x1, y1);
        mta.setDuration(timeStep);
        addAction(mta);
        // After timeStep seconds the bullet hides and parks at (-100, -100), the value Tank checks
        // before firing again. A refire cancels the park still pending from the last flight.
        timer.clear();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                isDangBay = false;
                setPositionXY(-100, -100);
                removeAction(mta);
            }
        }, timeStep);
    }

    public void setPositionXY(float x1, float y1) {
        setPosition(x1, y1);
        // Also writes into this bullet's own copy of the position passed at construction.
        position.x = x1;
        position.y = y1;
        vienDanSprite.setPosition(x1, y1);
    }

    @Override
    protected void positionChanged() {
        vienDanSprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    @Override
    public void act(float delta) {
        if (isDangBay) {
            super.act(delta);
        }
    }

    public void dispose() {
        vienDanSprite.getTexture().dispose();
        timer.stop();
    }
}
