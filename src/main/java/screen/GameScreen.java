/*
 * Play screen that builds one stage from shared GameMain actors plus its own player sprite, and
 * drives a LevelController alongside it. Each frame, render draws the stage and then updateStage
 * advances the stage, the obstacles and GameMain and refreshes both counter labels. Score, count
 * and progress change through addScore, incrementCount and advanceProgress, and the count and
 * progress limits restart obstacle spawning. reset returns everything to its start values and is
 * shared with ResultScreen, which must read score before calling it. The back key resets the run
 * and switches to MainGame.menuScreen.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import scene.LevelController;
import scene.SwordInputHandler;

import app.game.GameMain;
import app.game.SceneFactory;

import game.MainGame;

public class GameScreen extends ScreenAdapter {
    public int count;
    public int score;
    public float progress = 0;
    public boolean gameOver;
    public Stage stage;
    public Image playerSprite;
    public LevelController obstacles;

    /**
     * Actors are drawn in the order they are added, so playStage sits at the back and helpImage on
     * top. The GameMain images and labels must already be loaded when this runs.
     */
    public GameScreen() {

        stage = new Stage();
        stage.getViewport().setCamera(SceneFactory.portraitView);
        stage.addActor(GameMain.playStage);
        stage.addActor(GameMain.createImage(GameMain.coinImage,70,650,40,40));
        stage.addActor(GameMain.progressBar);
        playerSprite = GameMain.createImage(GameMain.heroImage,195,370,90,95);
        stage.addActor(playerSprite);
        stage.addActor(GameMain.leftLabel);
        stage.addActor(GameMain.rightLabel);
        stage.addActor(GameMain.helpImage);
        obstacles = new LevelController(this);
    }

    /**
     * Runs after stage.draw() in render, so changes made here show up on the next frame.
     */
    private void updateStage(float delta){
        stage.act(delta);
        obstacles.act(delta);
        GameMain.update(delta);

        // update the counter labels
        GameMain.leftLabel.setText("" + count);
        GameMain.rightLabel.setText("" + score);
    }

    @Override
    public void render(float delta) {

        // Set the clear  color
        Gdx.gl.glClearColor(0.2f, 1.0f, 0.3f, 1);
        // Clear color and depth buffers, plus the coverage buffer when coverage sampling is on
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT |(Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

        // Enable blending and activate the first texture unit
        Gdx.gl.glEnable(GL20.GL_BLEND);

        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        stage.draw();

        updateStage(delta);
    }

    @Override
    public void show() {
        // The isPlaying() check keeps a second show() from restarting music that is already
        // playing.
        if(GameMain.soundEnabled && !GameMain.audio.getMusic("bgm").isPlaying()){
            GameMain.audio.getMusic("bgm").play();
        }
        GameMain.swapBackground();
        // While the help image is still attached to the stage, spawning is not started here.
        if(!GameMain.helpImage.hasParent())
            obstacles.startSpawning();
        // The key adapter returns true for every key, so key events never reach the
        // GestureDetector. Touches fall through to it because InputAdapter's touch methods return
        // false.
        Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // back or backspace key
                if(keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE){
                    GameScreen.this.dispose();
                    // dispose() does nothing, so reset is what discards the run: score, count and
                    // progress go back to zero before the menu is shown.
                    GameScreen.this.reset();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(MainGame.menuScreen);
                }
                return true;
            }
        },new GestureDetector(new SwordInputHandler(this))));
    }

    public void incrementCount(){
        count++;
        GameMain.leftLabel.setText("" + count);
        // Wraps at 20: the 20th call sets count back to 0 and restarts the obstacle cycle.
        if(count==20){
            count = 0;
            GameMain.leftLabel.setText("0");
            obstacles.reset();
            obstacles.startSpawning();
        }
    }

    public void advanceProgress(){
        progress = progress + 2.5f;
        // Each call adds 2.5, so after 121 calls progress is 302.5. The 122nd call gives 305,
        // which is over 304 and sends progress back to 0 with a fresh obstacle cycle.
        if(progress > 304){
            progress = 0;
            obstacles.reset();
            obstacles.startSpawning();
        }
        GameMain.setProgress(progress);
    }

    /**
     * Puts score, count, progress, energy, the shared labels, the progress bar and the player sprite
     * back to their start values. ResultScreen calls it only after reading score.
     */
    public void reset(){
        GameMain.energy = 100;
        GameMain.leftLabel.setText("0");
        GameMain.rightLabel.setText("0");
        GameMain.setProgress(0);
        score = 0;
        count = 0;
        obstacles.reset();
        progress = 0;
        // Actions are cleared first so that a running action cannot overwrite the rotation and
        // position set below. fadeIn(0) restores full alpha on the next act.
        playerSprite.clearActions();
        playerSprite.setRotation(0);
        playerSprite.setPosition(195,370);
        playerSprite.addAction(Actions.fadeIn(0));
        gameOver = false;
    }

    /**
     * The stage is kept because this one instance is shown again through MainGame.gameScreen.
     */
    @Override
    public void dispose() {
        // do nothing
    }

    /**
     * Every call adds 3 and advances the progress, so within this code score is always a multiple
     * of 3.
     */
    public void addScore() {
        score = score + 3;
        GameMain.rightLabel.setText("" + score);
        advanceProgress();
    }
}
