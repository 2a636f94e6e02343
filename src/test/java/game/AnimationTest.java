/*
 * Checks how TrackPath steps through frames and how the hero's strike animation plays and ends.
 * Both tests run on the render thread of the game that start brings up once for all tests.
 */
package game;

import static game.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

import app.game.GameMain;
import app.game.TrackPath;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnimationTest {
    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @Test
    void trackPathStepsSeveralFramesOnALargeDtWrapsAndStandsStillAtZeroLength() throws Exception {
        run(() -> {
            // four frames of 30x30
            TextureRegion[] frames = TextureRegion.split(new Texture(Gdx.files.internal("play/coin.png")), 30, 30)[0];
            // With frames of 0.1 seconds, the index is the elapsed time over 0.1, wrapped by the
            // four frames. So 0.05 gives 0, then 0.32 in all gives 3, then 0.42 gives 4, which
            // wraps to 0.
            TrackPath path = new TrackPath(frames, 0.1f);
            path.move(0.05f);
            assertEquals(0, path.getIndex());
            path.move(0.27f);
            assertEquals(3, path.getIndex());
            path.move(0.1f);
            assertEquals(0, path.getIndex());
            // A frame duration of zero must keep the first frame however much time passes.
            TrackPath still = new TrackPath(frames, 0);
            still.move(1);
            assertEquals(0, still.getIndex());
        });
    }

    @Test
    void heroStrikeShowsFramesZeroToTwoThenGoesIdle() throws Exception {
        run(() -> {
            TrackPath strike = GameMain.heroAnims.get(2);
            // One zero-length update in state 100 settles the hero before the strike state is set.
            GameMain.heroState = 100;
            GameMain.update(0);
            GameMain.heroState = 2;
            for (int frame = 1; frame <= 2; frame++) {
                // Each step of one sixth of a second is expected to move the strike one frame and
                // put that frame on the hero image.
                GameMain.update(1f / 6f);
                assertEquals(frame, strike.getIndex());
                assertSame(strike.getCurrentFrame(), GameMain.heroImage.getSprite());
            }
            // A third step ends the strike and returns the state to 100. The step after that
            // resets the strike to its first frame and shows the animation at index 1.
            GameMain.update(1f / 6f);
            assertEquals(100, GameMain.heroState);
            GameMain.update(1f / 6f);
            assertEquals(0, strike.getIndex());
            assertSame(GameMain.heroAnims.get(1).getCurrentFrame(), GameMain.heroImage.getSprite());
        });
    }
}
