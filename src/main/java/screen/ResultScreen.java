package screen;

import a.i_2;
import a.s_2;

import l.f_2;
import l.h_2;

import m.a_2;

import app.game.GameMain;
import app.game.SceneFactory;

import game.MainGame;

public class ResultScreen extends s_2 {
    private h_2 stage = new h_2();

    private n.c_2 scoreLabel;
    private n.c_2 bestLabel;

    public ResultScreen(final GameScreen gameScreen) {

        stage.c0().j(SceneFactory.portraitView);
        stage.P(new n.b_2(GameMain.gameOverBackground));

        // create and add buttons to the stage
        l.b_2 homeButtonItem = GameMain.createNamedImage(GameMain.homeButton,40,80,102,91,"home");
        homeButtonItem.j(a_2.g(
                a_2.t(
                        a_2.q(-0.03f,-0.03f,0.6f),
                        a_2.q(0.03f,0.03f,0.6f)
                )
        ));
        stage.P(homeButtonItem);

        l.b_2 leaderButtonItem = GameMain.createNamedImage(GameMain.leaderButton,190,80,102,91,"leader");
        leaderButtonItem.j(a_2.g(
                a_2.t(
                        a_2.q(-0.03f,-0.03f,0.6f),
                        a_2.q(0.03f,0.03f,0.6f)
                )
        ));
        stage.P(leaderButtonItem);

        l.b_2 retryButtonItem = GameMain.createNamedImage(GameMain.retryButton,340,80,102,91,"retry");
        retryButtonItem.j(a_2.g(
                a_2.t(
                        a_2.q(-0.03f,-0.03f,0.6f),
                        a_2.q(0.03f,0.03f,0.6f)
                )
        ));
        stage.P(retryButtonItem);

        stage.Q(new o.b_2() {
            @Override
            public boolean d(f_2 event, int keycode) {
                // back or backspace key
                if(keycode == 4 || keycode == 67){
                    // While an ad is ready, back is consumed and the screen stays; it leaves only
                    // once isAdReady returns false.
                    if(MainGame.adHandler.isAdReady()){
                        return true;
                    }
                    ResultScreen.this.g();
                    ((a.h_2) i_2.a.n()).g(MainGame.menuScreen);
                }
                // Every key is reported as handled, not just back and backspace.
                return true;
            }

            @Override
            public void l(f_2 event, float x, float y) {
                l.b_2 item = event.e();
                if(item != null && item.v() != null) {
                    switch (item.v()) {
                        case "home":
                            ((a.h_2) i_2.a.n()).g(MainGame.menuScreen);
                            break;
                        case "leader":
                            MainGame.adHandler.showInterstitial();
                            break;
                        case "retry":
                            ((a.h_2) i_2.a.n()).g(MainGame.gameScreen);
                            break;
                    }
                }
            }
        });

        // Best is the larger of the stored high score and this run's score. It is written back
        // every time this screen is built, even when unchanged.
        int highScore = MainGame.getHighScore();
        GameMain.counter = highScore;
        if(gameScreen.score > GameMain.counter) GameMain.counter = gameScreen.score;
        MainGame.setHighScore(GameMain.counter);


        n.c_2.a_2 labelStyle = new n.c_2.a_2();
        labelStyle.a = GameMain.coinFont;
        scoreLabel = new n.c_2(""+gameScreen.score,labelStyle);
        // Moves the label 15 units left per extra digit: a score of 120 starts at x = 230 - 2*15 =
        // 200.
        scoreLabel.c0(230 - ((""+gameScreen.score).length() - 1) * 15, 419);
        stage.P(scoreLabel);
        bestLabel = new n.c_2(""+GameMain.counter,labelStyle);
        bestLabel.c0(230 - ((""+GameMain.counter).length() - 1) * 15, 290);
        stage.P(bestLabel);

        // This must stay after both labels have read gameScreen.score, or they would show 0.
        gameScreen.reset();
    }

    @Override
    public void c(float delta) {
        i_2.g.V(1.0f, 1.0f, 0.3f, 1);
        // Clear color and depth buffers, plus the coverage buffer when coverage sampling is on
        i_2.g.F(0x4100 |(i_2.b.f().h?32768:0));

        // Enable blending and activate the first texture unit
        i_2.g.a(3042);

        i_2.g.X(33984);

        stage.O(delta);
        stage.V();
    }

    @Override
    public void f() {
        if(GameMain.soundEnabled && GameMain.audio.a("bgm").A()){
            GameMain.audio.a("bgm").C();
        }
        i_2.d.e(stage);
    }
}
