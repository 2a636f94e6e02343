package scene;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;

import app.game.GameMain;

/**
 * Sword movement is handled here, the amount to movement in the correct
 * direction could be changed here.
 */

public class SwordInputHandler implements GestureListener 
{
    private GameScreen game;
    private float angle;

    public SwordInputHandler(GameScreen game) 
    {
        this.game = game;
    }

    /**
     * Inclusive at both ends; true only when low <= high.
     */
    private boolean isAngleInRange(float low, float high, float value) 
    {
        return (low <= value && high >= value);
    }

    /**
     * Maps the last fling angle to the 1 to 4 codes that attackLetterEnemy and launchHero use.
     */
    private int sectorFor()
    {
        if(isAngleInRange(50, 140, angle))
            return 1;

        if(isAngleInRange(140, 230, angle))
            return 2;

        if(isAngleInRange(230, 320, angle))
            return 3;

        if(isAngleInRange(321, 49, angle))
            return 4;

        return 4; // 321..49 wraps past zero, so the check above never holds; every other angle lands here
    }


    @Override
    public boolean fling(float velocityX, float velocityY, int button) 
    {
        // atan2(x, y) measures from the +y axis toward +x: a fling along +y gives 0 and one along
        // +x gives 90.
        angle = (float) Math.toDegrees(Math.atan2(velocityX, velocityY));
        // Shifts negative results into 180..360, e.g. -90 becomes 270, so sectorFor sees 0..360.
        angle += (angle < 0 ? 360.0f : 0.0f);
        // heroState must be set before attackLetterEnemy, which receives it.
        GameMain.heroState = sectorFor();
        
        // Play sword sound, if sound on
        if (GameMain.soundEnabled) GameMain.audio.getSound("sword").play();
        
        game.obstacles.attackLetterEnemy(GameMain.heroState);
        return true;
    }

    
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }


    @Override
    public boolean tap(float x, float y, int pointer, int button) {
        if (GameMain.helpImage.hasParent()){
            GameMain.helpImage.remove();
            game.obstacles.startSpawning();
        }
        return false;
    }

    

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, 
            Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer,
            int button) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

}
