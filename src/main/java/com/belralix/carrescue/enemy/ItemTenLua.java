/*
 * A 45×20 item sprite that draws only when the player is vertically near it.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.belralix.carrescue.Player;

public class ItemTenLua extends Sprite{
private Player player;
	public ItemTenLua(float cordX,float cordY,Player player){
		this.player =player;
		setRegion(new Texture("gfx/item_tenlua.png"));
		setBounds(cordX, cordY, 45, 20);
	}
	
	// chỉ vẽ khi ở gần player
		@Override
		public void draw(Batch batch){
			// Item at y 400 has its middle at 410, so a player at y 590 is drawn, 600 not.
			if(Math.abs(player.getY()-getY()-getHeight()/2) < 190)
				super.draw(batch);
		}
		


	public void dispose() {
		getTexture().dispose();
	}
}
