package screen;

import a.i_2;
import a.l_2;
import a.m_2;
import a.s_2;

import l.h_2;

import scene.LevelController;
import scene.SwordInputHandler;

import app.game.GameMain;
import app.game.SceneFactory;

import game.MainGame;

public class GameScreen extends s_2 {
    /**
     * count stays between 0 and 19 because incrementCount wraps it at 20.
     */
    public int count;
    public int score;
    public float scrollOffset = 0;
    public boolean gameOver;
    public h_2 stage;
    public n.b_2 playerSprite;
    public LevelController obstacles;

    public GameScreen() {

        stage = new h_2();
        stage.c0().j(SceneFactory.portraitView);
        stage.P(GameMain.bgImage);
        stage.P(GameMain.createImage(GameMain.coinImage,70,650,40,40));
        stage.P(GameMain.progressBar);
        playerSprite = GameMain.createImage(GameMain.heroImage,195,370,90,95);
        stage.P(playerSprite);
        stage.P(GameMain.leftLabel);
        stage.P(GameMain.rightLabel);
        stage.P(GameMain.helpImage);
        obstacles = new LevelController(this);
    }

    private void updateStage(float delta){
        stage.O(delta);
        obstacles.update(delta);
        GameMain.update(delta);

        // update the counter labels
        GameMain.leftLabel.q0("" + count);
        GameMain.rightLabel.q0("" + score);
    }

    @Override
    public void c(float delta) {

        // Set the clear  color
        i_2.g.V(0.2f, 1.0f, 0.3f, 1);
        // Clear color and depth buffers, plus the coverage buffer when coverage sampling is on
        i_2.g.F(0x4100 |(i_2.b.f().h?32768:0));

        // Enable blending and activate the first texture unit
        i_2.g.a(3042);

        i_2.g.X(33984);

        stage.V();

        updateStage(delta);
    }

    @Override
    public void f() {
        if(GameMain.soundEnabled && !GameMain.audio.a("bgm").A()){
            GameMain.audio.a("bgm").h();
        }
        GameMain.swapBackground();
        if(!GameMain.helpImage.J())
            obstacles.start();
        i_2.d.e(new m_2(new l_2() {
            @Override
            public boolean s(int keycode) {
                // back or backspace key
                if(keycode == 4 || keycode == 67){
                    GameScreen.this.g();
                    GameScreen.this.reset();
                    ((a.h_2) i_2.a.n()).g(MainGame.menuScreen);
                }
                return true;
            }
        },new h.a_2(new SwordInputHandler(this))));
    }

    public void incrementCount(){
        count++;
        GameMain.leftLabel.q0("" + count);
        // At 20, count returns to 0 and the obstacle set is cleared and started again.
        if(count==20){
            count = 0;
            GameMain.leftLabel.q0("0");
            obstacles.clear();
            obstacles.start();
        }
    }

    public void scroll(){
        // This advances 2.5 per addScore. It passes 304 after 122 calls (122 * 2.5 = 305), which
        // is 366 points, then wraps to 0 and restarts the obstacles.
        scrollOffset = scrollOffset + 2.5f;
        if(scrollOffset > 304){
            scrollOffset = 0;
            obstacles.clear();
            obstacles.start();
        }
        GameMain.setProgress(scrollOffset);
    }

    /**
     * Puts score, count, scroll, energy, the shared labels, progress and the player sprite back to
     * their start values. ResultScreen calls it only after reading score.
     */
    public void reset(){
        GameMain.energy = 100;
        GameMain.leftLabel.q0("0");
        GameMain.rightLabel.q0("0");
        GameMain.setProgress(0);
        score = 0;
        count = 0;
        obstacles.clear();
        scrollOffset = 0;
        playerSprite.l();
        playerSprite.e0(0);
        playerSprite.c0(195,370);
        playerSprite.j(m.a_2.e(0));
        gameOver = false;
    }

    @Override
    public void g() {
        // do nothing
    }

    /**
     * Every call adds 3 and scrolls, so within this code score is always a multiple of 3.
     */
    public void addScore() {
        score = score + 3;
        GameMain.rightLabel.q0("" + score);
        scroll();
    }
}
