/*
 * Builds one Bom per coordinate in the given list and forwards draw, update and dispose to every
 * bomb in list order.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class BomDich {

	public Bom[] bom;
	ArrayList<ToaDo> al = new ArrayList<ToaDo>();
	private Player player;
	public BomDich(ArrayList<ToaDo> al,Player player) {
		this.al = al;
		this.player  = player;
		// The array is sized once, but the loops read al.size(), so the list must not grow after
		// construction.
		bom = new Bom[al.size()];
		for(int i = 0; i < al.size(); i++){
			bom[i] = new Bom(al.get(i).getX(), al.get(i).getY(),player);
		}
	}
	public void draw(SpriteBatch batch){
		for (int i = 0 ; i < al.size(); i++) {
			bom[i].draw(batch);
		}
	}
	public void update(Player player,float dt){
		for (int i = 0 ; i < al.size();i++) {
			// The player passed here gives the visibility position, while each Bom keeps the
			// constructor's player for its range check.
			bom[i].update(player.getPosition().x,player.getPosition().y,dt);
		}
	}

	public void dispose() {
		for (int i = 0 ; i < al.size(); i++) {
			bom[i].dispose();
		}
	}
}
