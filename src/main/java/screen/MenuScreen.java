package screen;

import a.i_2;
import a.s_2;

import l.f_2;
import l.h_2;

import m.a_2;

import o.g_2;

import app.game.GameMain;

import app.game.SceneFactory;

import game.MainGame;

public class MenuScreen extends s_2 {
    private h_2 stage = new h_2();

    /**
     * This is built once by SplashScreen after loadResources, because the constructor reads
     * GameMain images.
     */
    public MenuScreen() {
        stage.c0().j(SceneFactory.portraitView);

        stage.P(new n.b_2(GameMain.mainBackground));

        l.b_2 playButtonItem = GameMain.createNamedImage(GameMain.playButton,170.5f,140,139,73,"play");
        playButtonItem.j(a_2.g(
            a_2.t(
                a_2.h(0,-5f,0.4f),
                a_2.h(0,5f,0.6f)
            )
        ));
        stage.P(playButtonItem);

        l.b_2 moreButtonItem = GameMain.createNamedImage(GameMain.moreButton,35,70,67,67,"more");
        moreButtonItem.j(a_2.g(
                a_2.t(
                        a_2.q(-0.03f,-0.03f,0.6f),
                        a_2.q(0.03f,0.03f,0.6f)
                )
        ));
        stage.P(moreButtonItem);

        l.b_2 rateButtonItem = GameMain.createNamedImage(GameMain.rateButton,263,70,67,67,"rate");
        rateButtonItem.j(a_2.g(
                a_2.t(
                        a_2.q(-0.03f,-0.03f,0.6f),
                        a_2.q(0.03f,0.03f,0.6f)
                )
        ));
        stage.P(rateButtonItem);

        l.b_2 privacyButtonItem = GameMain.createNamedImage(GameMain.privacyButton,380,70,67,67,"privacy");
        privacyButtonItem.j(a_2.g(
                a_2.t(
                        a_2.q(-0.03f,-0.03f,0.6f),
                        a_2.q(0.03f,0.03f,0.6f)
                )
        ));
        stage.P(privacyButtonItem);

        // The sound case in the listener casts this actor to n.b_2 and its n0() result to g_2, so
        // it must keep being built from a g_2.
        l.b_2 toggleSound = GameMain.createImage(new g_2(GameMain.soundOnIcon),150,70,68,70);
        toggleSound.Z("sound");
        stage.P(toggleSound);

        stage.Q(new o.b_2() {
            @Override
            public boolean d(f_2 event, int keycode) {
                // back or backspace key
                if(keycode == 4 || keycode == 67){
                    // Back on the menu calls i_2.a.l() instead of switching to another screen as
                    // the other screens do.
                    i_2.a.l();
                    MenuScreen.this.g();
                }
                return true;
            }

            @Override
            public void l(f_2 event, float x, float y) {
                l.b_2 item = event.e();
                // Taps on an actor whose v() is null, or whose name matches no case, do nothing.
                if(item != null && item.v() != null) {
                    switch (item.v()){
                        case "play":
                            ((a.h_2) i_2.a.n()).g(MainGame.gameScreen);
                            break;
                        case "sound":
                            // The flag is flipped before the icon and music branches, so they act
                            // on the new setting.
                            GameMain.soundEnabled = !GameMain.soundEnabled;
                            ((g_2)((n.b_2)item).n0()).l(GameMain.soundEnabled?GameMain.soundOnIcon:GameMain.soundOffIcon);
                            // Each branch checks A() on bgm first, so h() and C() run only in the
                            // matching state, the same guard as in f().
                            if(GameMain.soundEnabled && !GameMain.audio.a("bgm").A()){
                                GameMain.audio.a("bgm").h();
                            } else if(!GameMain.soundEnabled && GameMain.audio.a("bgm").A()){
                                GameMain.audio.a("bgm").C();
                            }
                            break;
                        case "more":
                            i_2.f.a(GameMain.pendingLabel);
                            break;
                        case "rate":
                            System.out.println("video Ad played");
                            MainGame.adHandler.showVideo();
                            break;
                        case "privacy":
                            i_2.f.a("http://developer.example/info.html");
                            break;
                    }

                }
            }
        });
    }

    @Override
    public void c(float delta) {
        // Set the clear  color
        i_2.g.V(0.4f, 1.0f, 0.3f, 1);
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
        // ResultScreen.f() calls C() on bgm under the opposite A() check; this restores it when
        // the menu is shown again.
        if(GameMain.soundEnabled && !GameMain.audio.a("bgm").A()){
            GameMain.audio.a("bgm").h();
        }
        i_2.d.e(stage);
    }

}
