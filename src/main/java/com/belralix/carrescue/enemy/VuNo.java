package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

/**
 * Sprite for an explosion animation. It sits parked at (-100, -100) until startVuNo moves it into
 * view.
 */
public class VuNo extends Sprite{
	
	
	private float stateTimer = 0;

	private TextureAtlas atlas = new TextureAtlas("gfx/vuno.atlas");
	private Animation<TextureRegion> vuNoAnimation;
	private Timer.Task parkTask = new Timer.Task() {
		@Override
		public void run() {
			setPosition(-100, -100);
		}
	};
	
	public VuNo(float x, float y) {
		
		
		Array<TextureRegion> frames = new Array<TextureRegion>();
		// Cuts 6 frames of 47x42 side by side from the "vu_no" region; frame i starts at x = i *
		// 47, so the last one starts at 235.
		for (int i = 0; i < 6; i++) {
			frames.add(new TextureRegion(atlas.findRegion("vu_no"), i * 47, 0, 47, 42));
		}
	
		// Each frame lasts 0.1 s, so one loop takes 0.6 s.
		vuNoAnimation = new Animation<>(0.1f, frames);
	
		frames.clear();
		
		setBounds(x, y, 47, 42);
		setPosition(x, y);
		
		
		
	}

	
	/**
	 * Shows the explosion at the given spot, then after 1200 ms moves it back to the parked
	 * position. A new start cancels the park still pending from an earlier one.
	 */
	public void startVuNo(final float posX, final float posY) {

		setPosition(posX, posY);
		
		parkTask.cancel();
		Timer.schedule(parkTask, 1.2f);

	}
	
	public void update(float delta) {

		
		// The frame is picked before the timer advances, so the first update shows frame 0;
		// looping keeps the frames cycling as stateTimer grows.
		setRegion(vuNoAnimation.getKeyFrame(stateTimer, true));
		stateTimer += delta;
		
	}
	
	
	

	public void dispose() {
		atlas.dispose();
	}
}
