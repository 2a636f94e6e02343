/*
 * Loading screen that holds an empty logo image purely as a carrier for actions. show() queues a
 * sequence that loads GameMain resources, builds the shared menu and game screens, waits 0.01 s
 * and switches to the menu. render draws before it acts, so the first frame is drawn blank before
 * loading starts.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.game.GameMain;
import app.game.SceneFactory;

import game.MainGame;

public class SplashScreen extends ScreenAdapter {
    private Stage stage = new Stage();
    private Image logo;
    public SplashScreen() {
        stage.getViewport().setCamera(SceneFactory.portraitView);
        logo = new Image();
        stage.addActor(logo);
        // Delivers Android's back key to the app, which the BACK handlers on the other screens
        // rely on.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // Set the clear  color
        Gdx.gl.glClearColor(0, 0, 0,1);
        // Clear color and depth buffers, plus the coverage buffer when coverage sampling is on
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT |(Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

        // Enable blending and activate the first texture unit
        Gdx.gl.glEnable(GL20.GL_BLEND);

        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        stage.draw();
        stage.act(delta);
    }
    @Override
    public void show() {
        logo.addAction(Actions.sequence(
            new RunnableAction() {
                @Override
                public void run() {
                    // Must run before the constructors below, which read GameMain images, labels
                    // and fonts.
                    GameMain.loadResources();
                    MainGame.menuScreen = new MenuScreen();
                    MainGame.gameScreen = new GameScreen();
                }
            },
            Actions.delay(0.01f),
            new RunnableAction() {
                @Override
                public void run() {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(MainGame.menuScreen);
                }
            }
        ));
    }
}
