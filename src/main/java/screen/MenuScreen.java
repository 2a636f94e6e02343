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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import app.game.GameMain;

import app.game.SceneFactory;

import game.MainGame;

public class MenuScreen extends ScreenAdapter {
    private Stage stage = new Stage();

    /**
     * This is built once by SplashScreen after loadResources, because the constructor reads
     * GameMain images.
     */
    public MenuScreen() {
        stage.getViewport().setCamera(SceneFactory.portraitView);

        stage.addActor(new Image(GameMain.mainBackground));

        Actor playButtonItem = GameMain.createNamedImage(GameMain.playButton,170.5f,140,139,73,"play");
        playButtonItem.addAction(Actions.forever(
            Actions.sequence(
                Actions.moveBy(0,-5f,0.4f),
                Actions.moveBy(0,5f,0.6f)
            )
        ));
        stage.addActor(playButtonItem);

        Actor moreButtonItem = GameMain.createNamedImage(GameMain.moreButton,35,70,67,67,"more");
        moreButtonItem.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleBy(-0.03f,-0.03f,0.6f),
                        Actions.scaleBy(0.03f,0.03f,0.6f)
                )
        ));
        stage.addActor(moreButtonItem);

        Actor rateButtonItem = GameMain.createNamedImage(GameMain.rateButton,263,70,67,67,"rate");
        rateButtonItem.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleBy(-0.03f,-0.03f,0.6f),
                        Actions.scaleBy(0.03f,0.03f,0.6f)
                )
        ));
        stage.addActor(rateButtonItem);

        Actor privacyButtonItem = GameMain.createNamedImage(GameMain.privacyButton,380,70,67,67,"privacy");
        privacyButtonItem.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleBy(-0.03f,-0.03f,0.6f),
                        Actions.scaleBy(0.03f,0.03f,0.6f)
                )
        ));
        stage.addActor(privacyButtonItem);

        // The sound case in the listener casts this actor to Image and its getDrawable() result to
        // SpriteDrawable, so it must keep being built from a SpriteDrawable.
        Actor toggleSound = GameMain.createImage(new SpriteDrawable(GameMain.soundOnIcon),150,70,68,70);
        toggleSound.setName("sound");
        stage.addActor(toggleSound);

        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // back or backspace key
                if(keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE){
                    // Back on the menu calls Gdx.app.exit() instead of switching to another screen
                    // as the other screens do.
                    Gdx.app.exit();
                    MenuScreen.this.dispose();
                }
                return true;
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor item = event.getTarget();
                // Taps on an actor whose getName() is null, or whose name matches no case, do nothing.
                if(item != null && item.getName() != null) {
                    switch (item.getName()){
                        case "play":
                            ((Game) Gdx.app.getApplicationListener()).setScreen(MainGame.gameScreen);
                            break;
                        case "sound":
                            // The flag is flipped before the icon and music branches, so they act
                            // on the new setting.
                            GameMain.soundEnabled = !GameMain.soundEnabled;
                            ((SpriteDrawable)((Image)item).getDrawable()).setSprite(GameMain.soundEnabled?GameMain.soundOnIcon:GameMain.soundOffIcon);
                            // Each branch checks isPlaying() on bgm first, so play() and pause() run
                            // only in the matching state, the same guard as in show().
                            if(GameMain.soundEnabled && !GameMain.audio.getMusic("bgm").isPlaying()){
                                GameMain.audio.getMusic("bgm").play();
                            } else if(!GameMain.soundEnabled && GameMain.audio.getMusic("bgm").isPlaying()){
                                GameMain.audio.getMusic("bgm").pause();
                            }
                            break;
                        case "more":
                            Gdx.net.openURI(GameMain.moreUrl);
                            break;
                        case "rate":
                            System.out.println("video Ad played");
                            MainGame.adHandler.showVideo();
                            break;
                        case "privacy":
                            Gdx.net.openURI("http://developer.example/info.html");
                            break;
                    }

                }
            }
        });
    }

    @Override
    public void render(float delta) {
        // Set the clear  color
        Gdx.gl.glClearColor(0.4f, 1.0f, 0.3f, 1);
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
        // ResultScreen.show() calls pause() on bgm under the opposite isPlaying() check; this
        // restores it when the menu is shown again.
        if(GameMain.soundEnabled && !GameMain.audio.getMusic("bgm").isPlaying()){
            GameMain.audio.getMusic("bgm").play();
        }
        Gdx.input.setInputProcessor(stage);
    }

}
