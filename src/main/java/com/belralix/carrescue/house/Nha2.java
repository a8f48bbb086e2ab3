/*
 * A 60x60 house drawn as an overlay sprite with the house texture over it, plus an explosion and a
 * rocket item that start parked at (-100, -100). hienItem reveals the item once and marks the
 * house. Draw and update act only while the player is within 190 units, vertically, of the house's
 * centre.
 */
package com.belralix.carrescue.house;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.enemy.ItemTenLua;
import com.belralix.carrescue.enemy.VuNo;

public class Nha2 extends Sprite{

	Sprite nhaThungSprite;
	public boolean isDeath = false;
	public VuNo vuNo;
	public ItemTenLua itemTenLua;

	private Player player;
	
	public Nha2(float x, float y, Player player) {

		this.player = player;
		
		nhaThungSprite = new Sprite(new Texture("gfx/nha2_thung.png"));
		nhaThungSprite.setBounds(x, y, 60, 60);
		
		setRegion(new Texture("gfx/nha2_ok.png"));
		setBounds(x, y, 60, 60);
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		vuNo = new VuNo(-100, -100);
		itemTenLua = new ItemTenLua(-100, -100, player);

	}
	

	public void hienItem() {
		
		if (!isDeath) {
			
			// The item goes 25 units below the house's left corner. Because of the isDeath check,
			// later calls leave it where it is.
			itemTenLua.setPosition(getX(), getY() - 25);
			
		}
		
		
		isDeath = true;
		
	}

	
	@Override
	public void draw(Batch batch) {

		if (Math.abs((player.getY()) - (nhaThungSprite.getY() + nhaThungSprite.getHeight() / 2)) < 190) {
			nhaThungSprite.draw(batch);
			super.draw(batch);
			
			try {
				vuNo.draw(batch);
			} catch (Exception e) {
				e.printStackTrace();
			}
			itemTenLua.draw(batch);
				
		}

	}

	public void update(float delta) {

		if (Math.abs((player.getY()) - (nhaThungSprite.getY() + nhaThungSprite.getHeight() / 2)) < 190) {
			// Example: a house at y=400 has its centre at 430, so the explosion animates only
			// while the player's y lies strictly between 240 and 620. The item is drawn but is not
			// updated here.
			vuNo.update(delta);

		}

	}
	
	public void dispose() {
		nhaThungSprite.getTexture().dispose();
		getTexture().dispose();
		itemTenLua.dispose();
		vuNo.dispose();
	}

}
