package screen;

import a.i_2;
import a.s_2;

import l.h_2;

import m.l_2;

import app.game.GameMain;
import app.game.SceneFactory;

import game.MainGame;

public class SplashScreen extends s_2 {
    private h_2 stage = new h_2();
    private n.b_2 logo;
    public SplashScreen() {
        stage.c0().j(SceneFactory.portraitView);
        logo = new n.b_2();
        stage.P(logo);
        i_2.d.a(true);
    }

    @Override
    public void c(float delta) {
        // Set the clear  color
        i_2.g.V(0, 0, 0,1);
        // Clear color and depth buffers, plus the coverage buffer when coverage sampling is on
        i_2.g.F(0x4100 |(i_2.b.f().h?32768:0));

        // Enable blending and activate the first texture unit
        i_2.g.a(3042);

        i_2.g.X(33984);

        stage.V();
        stage.O(delta);
    }
    @Override
    public void f() {
        // The first action loads resources and builds both screens, and only then does the last
        // action switch to menuScreen, so it is never null there.
        logo.j(m.a_2.u(
            new l_2() {
                @Override
                public void i() {
                    GameMain.loadResources();
                    MainGame.menuScreen = new MenuScreen();
                    MainGame.gameScreen = new GameScreen();
                }
            },
            m.a_2.d(0.01f),
            new l_2() {
                @Override
                public void i() {
                    ((a.h_2) i_2.a.n()).g(MainGame.menuScreen);
                }
            }
        ));
    }
}
