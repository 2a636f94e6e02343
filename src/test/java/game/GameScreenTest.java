/*
 * Drives the shared game screen through taps, flings and the back key on the render thread. It
 * checks the help overlay, zombie spawning, strikes, the kill count, progress and the end of a
 * round. Each test starts from a reset round with the help image on the stage. Zombies are the
 * stage actors whose names start with "en".
 */
package game;

import static game.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

import app.game.GameMain;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import scene.SwordInputHandler;
import screen.GameScreen;
import screen.ResultScreen;

class GameScreenTest {
    /**
     * The game's one game screen is used here, so every test depends on newRound resetting it
     * first.
     */
    private final GameScreen game = MainGame.gameScreen;

    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    /** A new round with the help shown, as on the first play. */
    @BeforeEach
    void newRound() throws Exception {
        run(() -> {
            game.reset();
            game.stage.addActor(GameMain.helpImage);
            show(game);
        });
    }

    private void tap() {
        // Touch down and up go straight to the input processor at screen point 240,400, the middle
        // of the 480 by 800 window.
        input().touchDown(240, 400, 0, 0);
        input().touchUp(240, 400, 0, 0);
    }

    /** A swipe down at a zombie placed where the strike down reaches. */
    private void strike() {
        // This zombie is placed at 200,330, 85 wide and 90 high, and named "enb" like the spawned
        // ones.
        Image zombie = GameMain.createImage(GameMain.zombieImages.get(4), 200, 330, 85, 90);
        zombie.setName("enb");
        game.stage.addActor(zombie);
        // A fling with velocity 0 across and 1000 down is a downward swipe.
        new SwordInputHandler(game).fling(0, 1000, 0);
    }

    private List<Actor> zombies() {
        List<Actor> zombies = new ArrayList<>();
        for (Actor actor : game.stage.getActors())
            if (actor.getName() != null && actor.getName().startsWith("en")) zombies.add(actor);
        return zombies;
    }

    @Test
    void tapHidesTheHelpAndStartsSpawning() throws Exception {
        run(() -> {
            assertTrue(zombies().isEmpty());
            tap();
            assertFalse(GameMain.helpImage.hasParent());
            // Three frames of 0.1 seconds are enough for the first zombie to spawn.
            advance(0.3f);
            assertEquals("enb", zombies().get(0).getName());
        });
    }

    @Test
    void flingStrikesTheZombieInReachWhichNeverEndsTheRoundButTheNextArrivalDoes() throws Exception {
        run(() -> {
            // A high score of zero lets the round's 3 points become the new best.
            MainGame.setHighScore(0);
            tap();
            advance(7.3f);
            // At 7.3 seconds, a downward fling hits the first spawned zombie. The test expects a
            // score of 3, a knob 2.5 wide and the blood image on the stage.
            new SwordInputHandler(game).fling(0, 1000, 0);
            assertEquals("3", GameMain.rightLabel.getText().toString());
            assertEquals(2.5f, GameMain.progressKnob.getWidth());
            assertTrue(Arrays.stream(game.stage.getActors().toArray()).anyMatch(
                actor -> actor instanceof Image && ((Image) actor).getDrawable() == GameMain.bloodImage));
            // the struck zombie would have arrived at 8.1 seconds
            advance(2);
            assertSame(game, screen());
            // Six more seconds let the next zombie arrive and end the round. The result then shows
            // 3 as both score and best, and 3 is stored.
            advance(6);
            assertTrue(screen() instanceof ResultScreen);
            assertEquals(Arrays.asList("3", "3"), labels());
            assertEquals(3, MainGame.getHighScore());
        });
    }

    @Test
    void backReturnsToTheMenuWithTheRoundReset() throws Exception {
        run(() -> {
            tap();
            advance(3);
            strike();
            // Backspace serves as the back key.
            input().keyDown(Keys.BACKSPACE);
            assertSame(MainGame.menuScreen, screen());
            assertEquals(0, game.score);
            assertEquals("0", GameMain.rightLabel.getText().toString());
            assertTrue(zombies().isEmpty());
        });
    }

    @Test
    void flingAnglesMapToTheFourSectorsWithTheLastWrappingPastZero() throws Exception {
        run(() -> {
            SwordInputHandler sword = new SwordInputHandler(game);
            // Right, up, left and down give states 1 to 4, since screen y grows downward. The
            // fifth fling is mostly down with a little left and checks that the sector wrapping
            // past zero still gives 4.
            float[][] flings = {{1, 0}, {0, -1}, {-1, 0}, {0, 1}, {-1, 10}};
            for (int i = 0; i < flings.length; i++) {
                sword.fling(flings[i][0], flings[i][1], 0);
                assertEquals(Math.min(i + 1, 4), GameMain.heroState, "fling " + i);
            }
        });
    }

    @Test
    void everyThirdKillCountsOneAndTheCountWrapsAtTwentyRestartingTheObstacles() throws Exception {
        run(() -> {
            // Kills count in threes: two strikes leave the left label at 0, and the third makes it
            // 1.
            strike();
            strike();
            assertEquals("0", GameMain.leftLabel.getText().toString());
            strike();
            assertEquals("1", GameMain.leftLabel.getText().toString());
            tap();
            advance(3);
            Actor spawned = zombies().get(0);
            // From 19, three more kills reach 20, which wraps the count to 0 and removes the
            // zombie already spawned. The next spawn is expected near y 178, within 5.
            game.count = 19;
            strike();
            strike();
            strike();
            assertEquals(0, game.count);
            assertFalse(spawned.hasParent());
            advance(0.3f);
            assertEquals(178, zombies().get(0).getY(), 5);
        });
    }

    @Test
    void progressWrapsToZeroPast304() throws Exception {
        run(() -> {
            // A kill adds 2.5, taking 302.5 to 305. That is past 304, so progress wraps and the
            // knob is expected to be 0 wide.
            game.progress = 302.5f;
            strike();
            assertEquals(0, GameMain.progressKnob.getWidth());
        });
    }
}
