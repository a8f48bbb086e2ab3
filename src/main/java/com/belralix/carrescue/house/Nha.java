/*
 * A 70x70 house drawn as an overlay sprite with the house texture over it, plus a resident and an
 * explosion that start parked at (-100, -100). giaiCuu brings the resident out once and marks the
 * house. Draw and update act only while the player is within 190 units, vertically, of the house's
 * centre.
 */
package com.belralix.carrescue.house;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.enemy.NguoiNha;
import com.belralix.carrescue.enemy.VuNo;

public class Nha extends Sprite{

	Sprite nhaThungSprite;
	public boolean isDeath = false;
	public NguoiNha nguoiNha;
	public VuNo vuNo;

	private Player player;
	
	public Nha(float x, float y, Player player) {
		
		this.player = player;
		
		nhaThungSprite = new Sprite(new Texture("gfx/nha1_thung.png"));
		nhaThungSprite.setBounds(x, y, 70, 70);
		
		setRegion(new Texture("gfx/nha1_ok.png"));
		setBounds(x, y, 70, 70);
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		nguoiNha = new NguoiNha(-100, -100, player);
		vuNo = new VuNo(-100, -100);
		
	}
	

	public void giaiCuu() {
		
		if (!isDeath) {

			// The resident goes one house height (70) to the right of the house and 5 units up.
			// Because of the isDeath check, later calls leave it where it is.
			nguoiNha.setPosition(getX() + getHeight(), getY() + 5);
			
		}
		
		isDeath = true;
		
	}

	
	@Override
	public void draw(Batch batch) {

		// Example: a house at y=300 has its centre at 335, so it draws only while the player's y
		// lies strictly between 145 and 525.
		if (Math.abs((player.getY()) - (nhaThungSprite.getY() + nhaThungSprite.getHeight() / 2)) < 190) {
			nhaThungSprite.draw(batch);
			super.draw(batch);
			try {
				nguoiNha.draw(batch);	
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				vuNo.draw(batch);	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void update(float delta) {

		if (Math.abs((player.getY()) - (nhaThungSprite.getY() + nhaThungSprite.getHeight() / 2)) < 190) {
			vuNo.update(delta);
			nguoiNha.update(delta);

		}

	}
	
	public void dispose() {
		nhaThungSprite.getTexture().dispose();
		getTexture().dispose();
		nguoiNha.dispose();
		vuNo.dispose();
	}

}
