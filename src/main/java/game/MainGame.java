/*
 * Entry point that opens the "fons" preferences, makes sure a stored high score exists, copies it
 * into GameMain.bestScore and then shows SplashScreen. Its static fields hold the preferences, the
 * shared menu and game screens and the ad handler, so other screens can reach them.
 */
package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import screen.GameScreen;

import app.game.GameMain;

import screen.MenuScreen;
import screen.SplashScreen;

public class MainGame extends Game {

    public static Preferences prefs;
    public static MenuScreen menuScreen;
    public static GameScreen gameScreen;
    public static AdHandler adHandler;
    public static int getHighScore(){
        return prefs.getInteger("highScore");
    }
    private void ensureHighScore(){
        if(!prefs.contains( "highScore")){
            prefs.putInteger("highScore",0);
            prefs.flush();
        }
    }
    public static void setHighScore(int highscore){
        prefs.putInteger("highScore",highscore);
        prefs.flush();
    }

    @Override
    public void create() {
        GameMain.init();
        // prefs must be assigned before ensureHighScore and getHighScore run, since both read it
        // directly.
        prefs = Gdx.app.getPreferences("fons");
        // Seeds 0 on first launch, so getHighScore has a stored value to return on the next line.
        ensureHighScore();
        GameMain.bestScore = getHighScore();
        setScreen(new SplashScreen());

    }
}
