/*
 * Checks the result screen's home, retry, leader and back actions, how back behaves while an ad is
 * ready, and the best score it shows. Each check uses a new ResultScreen built from the game
 * screen with a score of 3.
 */
package game;

import static game.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import screen.ResultScreen;

class ResultScreenTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    /** Shows a new result screen for a round of 3 points, then acts on it. */
    private static Screen after(Runnable action) throws Exception {
        return run(() -> {
            MainGame.gameScreen.score = 3;
            show(new ResultScreen(MainGame.gameScreen));
            action.run();
            return screen();
        });
    }

    @Test
    void homeAndBackReturnToTheMenuAndRetryPlaysAgain() throws Exception {
        assertSame(MainGame.menuScreen, after(() -> click(91, 125)));
        assertSame(MainGame.gameScreen, after(() -> click(391, 125)));
        // Backspace serves as back.
        assertSame(MainGame.menuScreen, after(() -> input().keyDown(Keys.BACKSPACE)));
    }

    @Test
    void leaderShowsAnInterstitialAndBackStaysWhileAnAdIsReady() throws Exception {
        RecordingAds ads = new RecordingAds();
        // With an ad reported ready, leader should ask for one interstitial, and back should then
        // leave the result screen up.
        ads.ready = true;
        AdHandler before = MainGame.adHandler;
        MainGame.adHandler = ads;
        try {
            assertTrue(after(() -> {
                click(241, 125);
                input().keyDown(Keys.BACKSPACE);
            }) instanceof ResultScreen);
        } finally {
            MainGame.adHandler = before;
        }
        assertEquals(1, ads.interstitials);
    }

    @Test
    void bestStaysTheStoredScoreWhenThatIsLarger() throws Exception {
        // A stored best of 50 beats the round's 3, so the labels read 3 and 50 and the store keeps
        // 50.
        run(() -> MainGame.setHighScore(50));
        after(() -> {});
        assertEquals(Arrays.asList("3", "50"), run(GameRunner::labels));
        assertEquals(50, MainGame.getHighScore());
    }
}
