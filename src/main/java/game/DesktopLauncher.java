/*
 * Starts the game on the desktop with an ad handler that never shows ads, in a 480 by 800 window
 * that runs MainGame.
 */
package game;

import ads.NoAdHandler;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        MainGame.adHandler = new NoAdHandler();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new MainGame(), config);
    }
}
