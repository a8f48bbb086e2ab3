/*
 * A bomb sprite that is active only while the player is within 80 units vertically of its centre.
 * In that range, update advances a looping two-frame animation and the VuNo object. Every half
 * second, while isDeath is false, update makes the bomb visible if the player is within 80 units
 * on both axes and invisible otherwise. hySinh moves the bomb off-screen after a delay, and draw
 * uses the same vertical gate as update.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.Player;

public class Bom extends Sprite {

	private float timeCount;
	public boolean isDeath = false;
	private Animation<TextureRegion> bomAnimation;
	private Player player;
	private TextureAtlas atlas;
	private float stateTimer = 0;
	public VuNo vuNo;
	private float worldTimer = 60 * 60;
	private int tamNhin = 80;
	public Bom(float x, float y,Player player) {
		
		// Starting at 0.5 lets the first in-range update pass the threshold at once, so alpha is
		// set right away.
		this.timeCount = 0.5f;
		this.player = player;
		atlas = new TextureAtlas("gfx/boss.atlas");
		Array<TextureRegion> anim = new Array<TextureRegion>();
		for (int j = 0; j < 2; j++) {
			// Cuts two 20x20 frames side by side, at x offsets 0 and 20, from the ic_bomb region.
			anim.add(new TextureRegion(atlas.findRegion("ic_bomb"), j * 20, 0,
					20, 20));
		}
		bomAnimation = new Animation<TextureRegion>(
				0.2f, anim);
		anim.clear();
		// The 20x20 frames are drawn scaled into 15x15 bounds.
		setBounds(x, y, 15 , 15);
		setPosition(x, y);
		vuNo  = new VuNo(-600,-700);
		
	}

	public void update(float xPlayer, float yPlayer, float dt) {
		
		// chi cap nhat khi nguoi choi o gan theo truc doc
		if (Math.abs(player.getY() - getY() - getHeight() / 2) < tamNhin) {
			
			// The frame is picked before stateTimer grows; at 0.2 s per frame the two frames loop
			// every 0.4 s.
			setRegion(bomAnimation.getKeyFrame(stateTimer, true));
			stateTimer = stateTimer + dt;
			vuNo.update(dt);
			
			if(!isDeath){
				timeCount += dt;
				
				// At dt 0.016 this passes about every 32 frames; timeCount is reset to 0 at the
				// end, so any excess over 0.5 is dropped.
				if (timeCount >= 0.5) {
					// Counts down one per half-second tick from 3600 and stops at zero.
					if(worldTimer > 0)
						worldTimer--;
					// Example: bomb at (100,200) and player at (150,260) gives 50 and 60, both
					// under 80, so alpha is 1.
					if (Math.abs(yPlayer - getY()) < tamNhin
							& Math.abs(xPlayer - getX()) < tamNhin) {
						setAlpha(1);
						
					} else {
						setAlpha(0);
						
					}
					timeCount = 0;
				}
				
			}
		}
	}

	// sau 1 giay dua bom ra khoi man hinh
	public void hySinh(){
		// The move happens in a timer task on the render thread; isDeath is not changed here.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				setPosition(-600, -700);
			}
		}, 1);
	}
	
	@Override
	public void draw(Batch batch) {
		// Each part has its own try, so a failure drawing the sprite is logged and VuNo is still
		// drawn.
		if (Math.abs(player.getY() - getY() - getHeight() / 2) < tamNhin) {
			try{
				super.draw(batch);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				vuNo.draw(batch);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each Bom loads its own atlas, so each one must be disposed.
	 */
	public void dispose() {
		atlas.dispose();
		vuNo.dispose();
	}
}
