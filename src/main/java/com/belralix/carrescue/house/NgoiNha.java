/*
 * Builds one Nha per coordinate in the given list and passes draw, update and dispose on to each
 * of them in list order.
 */
package com.belralix.carrescue.house;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class NgoiNha {

	ArrayList<ToaDo> al = new ArrayList<ToaDo>();
	private Player player;
	
	

	public NgoiNha(ArrayList<ToaDo> al, Player player) {

		this.al = al;
		this.player = player;
		
		nha = new Nha[al.size()];
		
		for (int i = 0; i < this.al.size(); i++) {
			// Each house sits 70 units below its coordinate. The loops later run to al.size(), so
			// the list must keep the size it had when this array was made.
			nha[i] = new Nha(al.get(i).getX(), al.get(i).getY() - 70, player);
		}

	}

	public Nha[] nha;
	
	public void draw(SpriteBatch batch) {

		for (int i = 0; i < this.al.size(); i++) {
			nha[i].draw(batch);
		}

	}

	public void update(float delta) {

		for (int i = 0; i < this.al.size(); i++) {
			nha[i].update(delta);
		}

	}

	public void dispose() {
		for (Nha house : nha) {
			house.dispose();
		}
	}

}
