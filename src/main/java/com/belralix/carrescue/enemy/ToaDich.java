/*
 * Creates one Toa at each coordinate in the list, stores them in an array sized to that list, and
 * passes draw, update and dispose to every one. Those loops run to al.size() on the same list
 * object, so the array stays in step only while that list keeps the size it had at construction.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class ToaDich {
    ArrayList<ToaDo> al = new ArrayList();
    private Player player;
    public Toa[] toa;

    public ToaDich(ArrayList<ToaDo> al, Stage stage, Player player) {
        this.al = al;
        this.player = player;
        toa = new Toa[al.size()];
        for (int i = 0; i < al.size(); i++)
            toa[i] = new Toa(al.get(i).getX(), al.get(i).getY(), stage, player);
    }

    public void draw(SpriteBatch batch) {
        for (int i = 0; i < al.size(); i++)
            toa[i].draw(batch);
    }

    public void update(Player player, float dt) {
        for (int i = 0; i < al.size(); i++) {
            toa[i].update(player.getPosition().x, player.getPosition().y, dt);
        }
    }

    public void dispose() {
        for (int i = 0; i < al.size(); i++)
            toa[i].dispose();
    }
}
