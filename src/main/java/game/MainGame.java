package game;

import a.h_2;
import a.i_2;
import a.q_2;

import screen.GameScreen;

import app.game.GameMain;

import screen.MenuScreen;
import screen.SplashScreen;

public class MainGame extends h_2 {

    public static q_2 prefs;
    public static MenuScreen menuScreen;
    public static GameScreen gameScreen;
    public static AdHandler adHandler;
    public static int getHighScore(){
        return prefs.b("highScore");
    }
    /**
     * Stores 0 under highScore when the check on the key fails, so the first read after install
     * has a value.
     */
    private void ensureHighScore(){
        if(!prefs.c( "highScore")){
            prefs.a("highScore",0);
            prefs.flush();
        }
    }
    public static void setHighScore(int highscore){
        prefs.a("highScore",highscore);
        prefs.flush();
    }

    @Override
    public void e() {
        GameMain.init();
        // prefs must be set here, before ensureHighScore and getHighScore, which both use it.
        prefs = i_2.a.j("fons");
        ensureHighScore();
        GameMain.counter = getHighScore();
        g(new SplashScreen());

    }
}
