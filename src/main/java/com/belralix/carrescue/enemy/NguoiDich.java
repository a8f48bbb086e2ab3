/*
 * Creates one Nguoi per coordinate in the given list, placed 25 units below that point and sharing
 * the same stage and player, then passes draw, update and dispose on to every one of them in list
 * order. update reads the player's position afresh on each call and hands its x and y to each
 * Nguoi along with the frame time.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class NguoiDich {
    ArrayList<ToaDo> al = new ArrayList();
    public ArrayList<Nguoi> nguois;
    private Player player;

    public NguoiDich(ArrayList<ToaDo> al, Stage stage, Player player) {
        this.al = al;
        this.player = player;
        nguois = new ArrayList<>();
        for (int i = 0; i < al.size(); i++)
            nguois.add(new Nguoi(al.get(i).getX(), al.get(i).getY() - 25, stage, player));
    }

    public void draw(SpriteBatch batch) {
        for (int i = 0; i < nguois.size(); i++)
            nguois.get(i).draw(batch);
    }

    public void update(Player player, float dt) {
        for (int i = 0; i < nguois.size(); i++) {
            nguois.get(i).update(player.getPosition().x, player.getPosition().y, dt);
        }
    }

    public void dispose() {
        for (int i = 0; i < nguois.size(); i++)
            nguois.get(i).dispose();
    }
}
