/*
 * Sizes the viewport by scaling the world size to the screen with the given Scaling mode and
 * centers it on the screen. It then sets the GL viewport and camera through ViewportBase.apply.
 */
package render;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

import com.badlogic.gdx.graphics.Camera;

public class CenteredViewport extends ViewportBase
{
    private Scaling scaling;

    public CenteredViewport(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
        this.scaling = scaling;
        setWorldSize(worldWidth, worldHeight);
        setCamera(camera);
    }
    
    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        // For example, Scaling.fit with a 480x800 world on a 1080x1920 screen scales by 2.25 to
        // 1080x1800, which gives bounds (0, 60, 1080, 1800).
        Vector2 scaled = scaling.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
        int viewportWidth = Math.round(scaled.x);
        int viewportHeight = Math.round(scaled.y);

        // Center.
        setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2,
            viewportWidth, viewportHeight);

        apply(centerCamera);
    }
    

    

    
    
}
