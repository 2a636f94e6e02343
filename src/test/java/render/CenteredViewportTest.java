/*
 * Checks where CenteredViewport places a fit-scaled view and how it maps a window point back to
 * the world, on the game's render thread.
 */
package render;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

import game.GameRunner;

import org.junit.jupiter.api.Test;

class CenteredViewportTest {
    @Test
    void updateCentresTheScaledViewportAndUnprojectMapsAScreenPointBack() throws Exception {
        GameRunner.start();
        GameRunner.run(() -> {
            CenteredViewport viewport = new CenteredViewport(Scaling.fit, 640, 480, new OrthographicCamera());
            // Fitting 640 by 480 into 800 by 480 keeps scale 1, leaving 160 spare pixels split as
            // 80 on each side.
            viewport.update(800, 480, true);
            assertEquals(80, viewport.getScreenX());
            assertEquals(0, viewport.getScreenY());
            assertEquals(640, viewport.getScreenWidth());
            // Unproject counts y from the top of the window, so height minus 240 is 240 from the
            // bottom. Taking off the 80 offset, x 400 becomes world 320.
            Vector2 world = viewport.unproject(new Vector2(400, Gdx.graphics.getHeight() - 240));
            assertEquals(320, world.x, 0.01f);
            assertEquals(240, world.y, 0.01f);
        });
    }
}
