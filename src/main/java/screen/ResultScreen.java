/*
 * Game-over screen built from a finished GameScreen: the constructor merges that screen's score
 * into the stored high score, shows both numbers, then resets the game screen for the next run.
 * Three pulsing buttons are told apart by actor name in one stage-level ClickListener, leading to
 * MainGame.menuScreen, an interstitial ad, or MainGame.gameScreen. Because score is read only in
 * the constructor, each result needs a new instance. Showing the screen pauses the background
 * music and routes input to its stage, and leaving through home, retry or back disposes the stage.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.game.GameMain;
import app.game.SceneFactory;

import game.MainGame;

public class ResultScreen extends ScreenAdapter {
    private Stage stage = new Stage();

    private Label scoreLabel;
    private Label bestLabel;

    /**
     * Reads gameScreen.score before resetting it at the end, so this must be built after the run
     * ends and before the game screen is reused.
     */
    public ResultScreen(final GameScreen gameScreen) {

        stage.getViewport().setCamera(SceneFactory.portraitView);
        stage.addActor(new Image(GameMain.gameOverBackground));

        // create and add buttons to the stage
        Actor homeButtonItem = GameMain.createNamedImage(GameMain.homeButton,40,80,102,91,"home");
        // Shrinks by 0.03 over 0.6 s and grows back by the same amount, so the net scale change
        // per cycle is zero.
        homeButtonItem.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleBy(-0.03f,-0.03f,0.6f),
                        Actions.scaleBy(0.03f,0.03f,0.6f)
                )
        ));
        stage.addActor(homeButtonItem);

        Actor leaderButtonItem = GameMain.createNamedImage(GameMain.leaderButton,190,80,102,91,"leader");
        leaderButtonItem.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleBy(-0.03f,-0.03f,0.6f),
                        Actions.scaleBy(0.03f,0.03f,0.6f)
                )
        ));
        stage.addActor(leaderButtonItem);

        Actor retryButtonItem = GameMain.createNamedImage(GameMain.retryButton,340,80,102,91,"retry");
        retryButtonItem.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleBy(-0.03f,-0.03f,0.6f),
                        Actions.scaleBy(0.03f,0.03f,0.6f)
                )
        ));
        stage.addActor(retryButtonItem);

        // Attached to the stage, so it receives clicks on every child, and event.getTarget()
        // identifies which button was hit.
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // back or backspace key
                if(keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE){
                    // While an ad reports ready, the back key is swallowed and the screen stays.
                    // Only when no ad is ready does back return to the menu.
                    if(MainGame.adHandler.isAdReady()){
                        return true;
                    }
                    ResultScreen.this.dispose();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(MainGame.menuScreen);
                }
                // Every key is reported as handled, whether or not it was back.
                return true;
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor item = event.getTarget();
                // Targets without a name, such as the background image and the score labels, are
                // ignored.
                if(item != null && item.getName() != null) {
                    switch (item.getName()) {
                        case "home":
                            // The stage is freed before switching, so this instance must not be
                            // shown again.
                            ResultScreen.this.dispose();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(MainGame.menuScreen);
                            break;
                        case "leader":
                            // Shows an interstitial and stays on this screen.
                            MainGame.adHandler.showInterstitial();
                            break;
                        case "retry":
                            ResultScreen.this.dispose();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(MainGame.gameScreen);
                            break;
                    }
                }
            }
        });

        // Takes the larger of the stored best and this run, then writes it back. With a stored
        // best of 12, a score of 15 saves 15, while a score of 9 rewrites 12 unchanged.
        GameMain.bestScore = MainGame.getHighScore();
        if(gameScreen.score > GameMain.bestScore) GameMain.bestScore = gameScreen.score;
        MainGame.setHighScore(GameMain.bestScore);


        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameMain.coinFont;
        scoreLabel = new Label(""+gameScreen.score,labelStyle);
        // Moves 15 units left for each extra digit: "9" sits at x 230 and "120" at 200.
        scoreLabel.setPosition(230 - ((""+gameScreen.score).length() - 1) * 15, 419);
        stage.addActor(scoreLabel);
        bestLabel = new Label(""+GameMain.bestScore,labelStyle);
        bestLabel.setPosition(230 - ((""+GameMain.bestScore).length() - 1) * 15, 290);
        stage.addActor(bestLabel);

        // Must come last, because the labels above are built from score.
        gameScreen.reset();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1.0f, 1.0f, 0.3f, 1);
        // Clear color and depth buffers, plus the coverage buffer when coverage sampling is on
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT |(Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

        // Enable blending and activate the first texture unit
        Gdx.gl.glEnable(GL20.GL_BLEND);

        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        // Pauses only music that is actually playing. MenuScreen.show and GameScreen.show resume
        // it.
        if(GameMain.soundEnabled && GameMain.audio.getMusic("bgm").isPlaying()){
            GameMain.audio.getMusic("bgm").pause();
        }
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
