/*
 * Fixed 70×70 sprite drawn from one texture file; dispose frees that texture.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class DeLoCot extends Sprite{
	public DeLoCot(int cordX,int cordY){
		setRegion(new Texture("gfx/dich_locot.png"));
		setBounds(cordX, cordY, 70, 70);
	}

	public void dispose() {
		getTexture().dispose();
	}

}
