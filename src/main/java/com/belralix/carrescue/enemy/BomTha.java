/*
 * An Actor that drops a bomb: thaBom places it, slides it 30 units down over 0.8 s with a
 * MoveToAction, then starts VuNo at the landing point, hides the bomb and plays a sound.
 * positionChanged keeps the drawn sprite on the actor, so the action also moves the sprite while
 * the actor is acted on. Update and draw run only while the player is within 190 units vertically.
 */
package com.belralix.carrescue.enemy;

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
import com.belralix.carrescue.util.ControlStatic;

public class BomTha extends Actor {

	private Player player;
	private TextureAtlas atlas;
	public Sprite bomThaSprite;
	public VuNo vuNo;
	float stateTimer = 0;
	Animation<TextureRegion> bomAnimation;
	Sound sound, vu_no;

	public BomTha(float x, float y, Player player) {
		this.player = player;
		atlas = new TextureAtlas("gfx/bom_tha.pack");
		Array<TextureRegion> anim = new Array<TextureRegion>();
		// Cuts four 9x22 frames side by side from the bomb_tha region.
		for (int j = 0; j < 4; j++) {
			anim.add(new TextureRegion(atlas.findRegion("bomb_tha"), j * 9, 0,
					9, 22));
		}
		bomAnimation = new Animation<TextureRegion>(0.2f, anim);
		anim.clear();
		bomThaSprite = new Sprite();
		// Only the sprite gets a size; the actor's own width and height stay at Actor's default of
		// 0.
		bomThaSprite.setBounds(x, y, 9, 22);
		setPosition(x, y);
		// VuNo waits at (-100,-100), the same spot hySinh later moves the bomb to.
		vuNo = new VuNo(-100, -100);
		sound = Gdx.audio.newSound(Gdx.files.internal("mfx/bomb_roi.ogg"));
		vu_no = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no2.ogg"));
	}

	// an bom, sau 1 giay dua ra khoi man hinh
	public void hySinh() {
		// The bomb is hidden at once and moved to the explosion's off-screen spot only after 1 s,
		// in a timer task on the render thread.
		bomThaSprite.setAlpha(0);
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				setPosition(-100, -100);
				bomThaSprite.setPosition(-100, -100);
			}
		}, 1);
	}

	public void thaBom(float x, float y) {
		// Snaps the actor and sprite to the start point; dropping at (50,400) ends the slide at
		// (50,370).
		setPositionXY(x, y);
		final MoveToAction mta = new MoveToAction();
		mta.setPosition(x, y - 30);
		mta.setDuration(0.8f);
		addAction(mta);
		if (ControlStatic.SOUND)
			sound.play();
		// The delay equals the action's duration, so VuNo starts where the bomb landed;
		// removeAction drops the action if it is still attached.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				vuNo.startVuNo(getX(), getY());
				hySinh();
				removeAction(mta);
				if (ControlStatic.SOUND)
					vu_no.play();
			}
		}, 0.8f);
	}

	public void update(float dt) {
		// Since the actor's height stays 0, this compares the player's y with the bomb's y
		// directly.
		if (Math.abs(player.getY() - getY() - getHeight() / 2) < 190) {
			bomThaSprite.setRegion(bomAnimation.getKeyFrame(
					stateTimer, true));
			stateTimer = stateTimer + dt;
			vuNo.update(dt);
		}
	}

	public void draw(Batch batch) {
		if (Math.abs(player.getY() - getY() - getHeight() / 2) < 190) {
			bomThaSprite.draw(batch);
			try {
				vuNo.draw(batch);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setPositionXY(float x, float y) {
		setPosition(x, y);
		bomThaSprite.setPosition(x, y);
	}

	@Override
	protected void positionChanged() {
		bomThaSprite.setPosition(getX(), getY());
		super.positionChanged();
	}

	/**
	 * Each BomTha owns its atlas and both sounds, so each instance must be disposed.
	 */
	public void dispose() {
		atlas.dispose();
		sound.dispose();
		vu_no.dispose();
		vuNo.dispose();
	}
}
