package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once per test JVM as DesktopLauncher does, with the preferences in a temporary
 * home folder, and runs test code on its render thread.
 */
public final class GameRunner {
    static Path home;

    public static synchronized void start() throws Exception {
        if (home != null) return;
        home = Files.createTempDirectory("game-home");
        System.setProperty("user.home", home.toString());
        Thread app = new Thread(() -> DesktopLauncher.main(new String[0]));
        app.setDaemon(true);
        app.start();
        long end = System.currentTimeMillis() + 60000;
        while (Gdx.app == null || run(() -> MainGame.menuScreen == null || screen() != MainGame.menuScreen)) {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("the menu never showed");
            Thread.sleep(100);
        }
    }

    public static <T> T run(Callable<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(job.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw e;
        }
    }

    public static void run(Runnable job) throws Exception {
        run(() -> { job.run(); return null; });
    }

    /** The texts of the labels on the stage that input reaches. */
    static List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : ((Stage) input()).getActors())
            if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        return texts;
    }

    static Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    static void show(Screen screen) {
        ((Game) Gdx.app.getApplicationListener()).setScreen(screen);
    }

    static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    /** A left click at a point of the current screen's stage, as the backend hands it on. */
    static void click(float x, float y) {
        Vector2 at = ((Stage) input()).stageToScreenCoordinates(new Vector2(x, y));
        input().touchDown((int) at.x, (int) at.y, 0, 0);
        input().touchUp((int) at.x, (int) at.y, 0, 0);
    }

    /** Counts what the screens ask of the ad service. */
    static class RecordingAds implements AdHandler {
        int interstitials, videos;
        boolean ready;
        public void showInterstitial() { interstitials++; }
        public void showVideo() { videos++; }
        public boolean isAdReady() { return ready; }
    }

    /** Lets game time pass on the current screen in frames of 0.1 seconds. */
    static void advance(float seconds) {
        for (float t = 0; t < seconds; t += 0.1f) screen().render(0.1f);
    }
}
