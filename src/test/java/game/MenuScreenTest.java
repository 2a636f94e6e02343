/*
 * Clicks the menu's buttons on the render thread and checks the result of each. Play opens the
 * game screen, sound toggles the setting, icon and music, two buttons hand addresses to Gdx.net,
 * and rate asks the ad handler for a video. Each test shows the menu again first.
 */
package game;

import static game.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

import app.game.GameMain;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuScreenTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @BeforeEach
    void onMenu() throws Exception {
        run(() -> show(MainGame.menuScreen));
    }

    @Test
    void startReachesTheMenuWithTheHighScoreStored() throws Exception {
        assertSame(MainGame.menuScreen, run(GameRunner::screen));
        // The preferences named fons are written under the temporary home that start sets. So the
        // file is read straight from disk and must hold the highScore key.
        String fons = new String(Files.readAllBytes(home.resolve(".prefs/fons")), StandardCharsets.UTF_8);
        assertTrue(fons.contains("\"highScore\""), fons);
    }

    @Test
    void playOpensTheGameScreen() throws Exception {
        // Click points are in stage coordinates; click turns them into screen points.
        assertSame(MainGame.gameScreen, run(() -> { click(240, 176); return screen(); }));
    }

    @Test
    void soundTogglesTheSettingTheIconAndTheMusic() throws Exception {
        run(() -> {
            Music bgm = GameMain.audio.getMusic("bgm");
            // The icon is the actor named "sound" on the stage that receives input.
            SpriteDrawable icon = (SpriteDrawable) ((Image) ((Stage) input()).getRoot().findActor("sound")).getDrawable();
            assertTrue(bgm.isPlaying());
            click(184, 105);
            assertFalse(GameMain.soundEnabled);
            assertSame(GameMain.soundOffIcon, icon.getSprite());
            assertFalse(bgm.isPlaying());
            click(184, 105);
            assertTrue(GameMain.soundEnabled);
            assertSame(GameMain.soundOnIcon, icon.getSprite());
            assertTrue(bgm.isPlaying());
        });
    }

    @Test
    void moreAndPrivacyHandOnTheirAddresses() throws Exception {
        List<String> opened = new ArrayList<>();
        run(() -> {
            // The replacement Gdx.net records each address instead of opening it. It is set on the
            // render thread, where the clicks also run.
            Gdx.net = new Lwjgl3Net(new Lwjgl3ApplicationConfiguration()) {
                @Override
                public boolean openURI(String uri) {
                    return opened.add(uri);
                }
            };
            click(68, 103);
            click(413, 103);
        });
        assertEquals(Arrays.asList("http://developer.example/", "http://developer.example/info.html"), opened);
    }

    @Test
    void rateAsksTheAdServiceForAVideo() throws Exception {
        RecordingAds ads = new RecordingAds();
        // The handler is swapped for a recorder and restored in finally, so later tests get the
        // one the launcher installed.
        AdHandler before = MainGame.adHandler;
        MainGame.adHandler = ads;
        try {
            run(() -> click(296, 103));
        } finally {
            MainGame.adHandler = before;
        }
        assertEquals(1, ads.videos);
    }
}
