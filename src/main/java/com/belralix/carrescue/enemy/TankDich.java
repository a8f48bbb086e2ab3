/*
 * Creates one Tank per coordinate, 30 units below that point, all on the same stage and player,
 * and passes draw, update and dispose on to every tank in list order. update takes the target from
 * the player's current position.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pools;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class TankDich {
    ArrayList<ToaDo> al = new ArrayList();
    private Player player;
    public ArrayList<Tank> tank;

    public TankDich(ArrayList<ToaDo> al, Stage stage, Player player) {
        this.al = al;
        this.player = player;
        tank = new ArrayList<>();
        for (int i = 0; i < al.size(); i++) {
            tank.add(new Tank(al.get(i).getX(), al.get(i).getY() - 30, stage, player));
        }
    }

    public void draw(SpriteBatch batch) {
        for (int i = 0; i < tank.size(); i++)
            tank.get(i).draw(batch);
    }

    public void update(Player player, float dt) {
        for (int i = 0; i < tank.size(); i++) {
            tank.get(i).update(player.getPosition().x, player.getPosition().y, dt);
        }
    }

    public void removeObject(int i) {
        // The tank goes to Pools.free and then leaves the list, so every later tank's index drops
        // by one.
        Pools.free(tank.get(i));
        tank.remove(i);
    }

    public void dispose() {
        for (int i = 0; i < tank.size(); i++)
            tank.get(i).dispose();
    }
}
