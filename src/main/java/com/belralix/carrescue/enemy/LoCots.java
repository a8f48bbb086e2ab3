/*
 * Builds one DeLoCot and one LoCot for each coordinate in the list, both placed 70 below that
 * coordinate's Y. It then forwards draw, update and dispose to them. Bases are drawn before
 * turrets, so each turret appears over its base.
 */
package com.belralix.carrescue.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.util.ToaDo;

import java.util.ArrayList;

public class LoCots {

    ArrayList<ToaDo> al = new ArrayList<ToaDo>();

    public ArrayList<DeLoCot> deLoCots;
    public ArrayList<LoCot> loCots;

    private Player player;

    /**
     * The given list replaces the empty default; an empty list yields no bases and no turrets.
     */
    public LoCots(ArrayList<ToaDo> al, Stage stage, Player player) {
        this.al = al;

        this.player = player;

        //de
        deLoCots = new ArrayList<DeLoCot>();
        for (int i = 0; i < al.size(); i++) {
            deLoCots.add(new DeLoCot(al.get(i).getX(), al.get(i).getY()-70));
        }


        loCots = new ArrayList<LoCot>();
        for (int i = 0; i < al.size(); i++) {
            loCots.add(new LoCot(al.get(i).getX(), al.get(i).getY()-70, stage, player));
        }
    }

    public void draw(SpriteBatch batch) {

        for (DeLoCot deCot: deLoCots) {
            deCot.draw(batch);
        }

        //loCot
        for (int i = 0; i < loCots.size(); i++) {
            loCots.get(i).draw(batch);
        }
    }

    public void update(Player player, float dt) {
        //loCot
        for (int i = 0; i < loCots.size(); i++) {
            // Each turret receives the player's current position every frame. Each turret also
            // keeps the Player it was built with, for its own draw-range check.
            loCots.get(i).capNhatTrangThai(player.getPosition().x, player.getPosition().y, dt);
        }
    }

    public void dispose() {
        for (DeLoCot deCot: deLoCots) {
            deCot.dispose();
        }
        for (int i = 0; i < loCots.size(); i++) {
            loCots.get(i).dispose();
        }
    }
}
