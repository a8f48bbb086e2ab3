// Stand-in for the phone: opens MainGame in an 800x480 desktop window (libGDX LWJGL3 backend) so
// the screens can be run and seen here. No ad network is here: an interstitial request is only
// logged, and a rewarded video completes at once. The desktop has no Back key: Escape stands for
// it.
package com.belralix.carrescue.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.belralix.carrescue.MainGame;
import com.belralix.carrescue.ads.AdsInterstialHandler;
import com.belralix.carrescue.dialog.CrossCallback;
import com.belralix.carrescue.dialog.CrossPlatformInterface;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("carrescue");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new MainGame(new AdsInterstialHandler() {
            @Override
            public void startShowAds() {
                Gdx.app.log("ads", "interstitial requested");
            }
        }, new CrossPlatformInterface() {
            @Override
            public void create(CrossCallback callback) {
                callback.complete();
            }
        }), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public boolean isKeyPressed(int key) {
                        return super.isKeyPressed(key == Input.Keys.BACK ? Input.Keys.ESCAPE : key);
                    }

                    @Override
                    public boolean isKeyJustPressed(int key) {
                        return super.isKeyJustPressed(key == Input.Keys.BACK ? Input.Keys.ESCAPE : key);
                    }
                };
            }
        };
    }
}
