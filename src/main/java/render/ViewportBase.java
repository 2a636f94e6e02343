package render;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import com.badlogic.gdx.graphics.Camera;

/**
 * Holds the world size and screen bounds; subclasses compute the bounds in update and then call
 * apply.
 */
public abstract class ViewportBase
{
    /**
     * Scratch vector reused by unproject to avoid allocating on every call.
     */
    private final Vector3 tempVector = new Vector3();
    private Camera camera; 
    
    private float worldWidth;
    private float worldHeight;
    
    private int screenX;
    private int screenY;
    private int screenWidth;
    private int screenHeight;
    /** Applies the screen bounds, gives the camera the world size and, optionally, centers the camera on the world. */
    public void apply (boolean centerCamera) {
            HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
            // Requires setCamera to have run first; the camera is used here without a null check.
            camera.viewportWidth = worldWidth;
            camera.viewportHeight = worldHeight;
            // For an 800x480 world the values passed are (400, 240, 0).
            if (centerCamera)   camera.position.set(worldWidth / 2, worldHeight / 2, 0);
            camera.update();
    }
    
        
    public abstract void update (int screenWidth, int screenHeight, boolean centerCamera);
    
    /**
     * Only computes the scissor rectangle into scissor; nothing is drawn and nothing is
     * pushed on the scissor stack.
     */
    public void calculateScissors (Matrix4 batchTransform, Rectangle area, Rectangle scissor)
    {
        // Compute the scissor rectangle for this viewport's screen bounds.
        ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, batchTransform, area, scissor);
        
    }
    
    
    public Camera getCamera() { return camera; }

    public int getScreenHeight() { return screenHeight; }

    public int getScreenWidth() { return screenWidth; }

    public int getScreenX() { return screenX; }

    public int getScreenY() { return screenY; }

    public float getWorldHeight() { return worldHeight; }

    public float getWorldWidth() { return worldWidth; }

    public void setCamera(Camera camera) { this.camera = camera; }
    
    /**
     * Setters only store values; call apply afterwards for the camera to see them.
     */
    public void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight)
    {
        this.screenX = screenX;
        this.screenY = screenY;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
    
    public void setWorldSize(float worldWidth, float worldHeight)
    {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }
    /** Transforms the specified screen coordinate to world coordinates.
     * @param screenCoordinates The vector to use to store the result. This instance is returned for convenience. */
    public Vector2 unproject (Vector2 screenCoordinates) {
            tempVector.set(screenCoordinates.x, screenCoordinates.y, 1);
            // Uses the stored screen bounds, so update or setScreenBounds must have run for a
            // correct result.
            camera.unproject(tempVector, screenX, screenY, screenWidth, screenHeight);
            screenCoordinates.set(tempVector.x, tempVector.y);
            return screenCoordinates;
    }
    
    
}
