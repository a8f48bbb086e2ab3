/*
 * Builds and holds a group of Boss actors, one per position in the given list, all at the same
 * level and with the same health. The constructor adds each boss to the stage, so the stage runs
 * its move actions. Drawing, per-frame updates and disposal are passed on to every boss in list
 * order.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class BossDich {

	private Player player;
	public Boss[] bosses;

	// cấp độ boss
	int lever = 1;

	// truyền vào 1 mảng tọa độ chứa vị trí của boss
	ArrayList<ToaDo> vitriBoss = new ArrayList<ToaDo>();

	// máu của boss
	public int mau = 300;

	/**
	 * Each boss starts lower than its list point by its level's sprite height, so the point marks
	 * the boss's top edge; for example, point (100, 500) at level 4 places the boss at y 415.
	 */
	public BossDich(ArrayList<ToaDo> bossPosition, int lever,int mau, Stage stage,Player player) {
		this.vitriBoss = bossPosition;
		this.lever = lever;
		this.mau = mau;
		this.player =player;
		bosses = new Boss[vitriBoss.size()];
		for (int i = 0; i < bosses.length; i++) {

				if (lever == 1) {
					bosses[i] = new Boss(lever, mau, vitriBoss.get(i).getX(), vitriBoss.get(i).getY() - 30, stage,player);
				} else if (lever == 2) {
					bosses[i] = new Boss(lever, mau, vitriBoss.get(i).getX(), vitriBoss.get(i).getY() - 25, stage,player);

				}

				else if (lever == 3) {
					bosses[i] = new Boss(lever, mau, vitriBoss.get(i).getX(), vitriBoss.get(i).getY() - 20, stage,player);
				}else 	if (lever == 4) {
					bosses[i] = new Boss(lever, mau, vitriBoss.get(i).getX(), vitriBoss.get(i).getY() - 85, stage,player);
				}
				stage.addActor(bosses[i]);
		}

	}

	public void draw(SpriteBatch batch) {
		for (int i = 0; i < vitriBoss.size(); i++) {
			// vẽ boss
			bosses[i].draw(batch);
		}
	
	}

	// cập nhật từng boss
	public void update(Player player, float delta) {
		// The loop runs up to vitriBoss.size(), which equals bosses.length when the constructor
		// runs.
		for (int i = 0; i < vitriBoss.size(); i++) {
			bosses[i].capNhatBanDan(player, delta);
		}
	}

	public void dispose() {
		for (int i = 0; i < vitriBoss.size(); i++) {
			bosses[i].dispose();
		}
	}
}
