/*
 * Creates one MayBay of the given type for each coordinate and forwards draw, update and dispose
 * to them. Each plane is also added to the stage as an actor, which lets the stage run the
 * MoveToAction that xuatPhat attaches.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class MayBayDich {
    ArrayList<ToaDo> al = new ArrayList<ToaDo>();

    public ArrayList<MayBay> mayBay;

    private Player player;

    //chieu ngang dọc

    public MayBayDich(int type, ArrayList<ToaDo> al, Stage stage, Player player) {
        this.al = al;
        this.player = player;

        mayBay = new ArrayList<MayBay>();
        for (int i = 0; i < al.size(); i++) {
            MayBay mayBays = new MayBay(type,al.get(i).getX(), al.get(i).getY(), stage, player);
            mayBay.add(mayBays);
            stage.addActor(mayBays);
        }

    }

    public void draw(SpriteBatch batch) {
        for (int i = 0; i < mayBay.size(); i++) {
            mayBay.get(i).draw(batch);
        }
    }

    public void update(Player player, float dt) {
        for (int i = 0; i < mayBay.size(); i++) {
            // Each plane receives the player's current position every frame; its launch and drop
            // checks run inside capNhatTrangThai.
            mayBay.get(i).capNhatTrangThai(player.getPosition().x, player.getPosition().y, dt);
        }
    }

    public void dispose() {
        for (int i = 0; i < mayBay.size(); i++) {
            mayBay.get(i).dispose();
        }
    }
}
