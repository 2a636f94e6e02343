package app.game;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TrackPath {
    private Sprite[] frames;

    private float frameTime;
    private int index;
    private float frameDuration;
    private int stepCount;

    public TrackPath() {}

    public TrackPath(TextureRegion[] regions, float frameDuration) {
        setup(regions, frameDuration);
    }

    /**
     * Moves one frame forward and keeps the leftover time. After the last frame the index wraps to
     * 0. stepCount grows on every step.
     */
    private void advance() {
        frameTime -= frameDuration;
        ++index;
        if (index == frames.length)
            index = 0;
        ++stepCount;
    }

    public int getIndex() { return index; }
    public Sprite getCurrentFrame() { return frames[index]; }

    public void setIndex(int value) { index = value; }

    public void setup(TextureRegion[] regions, float frameDuration) {
        frames = new Sprite[regions.length];
        for (int i=0; i<regions.length; ++i) {
            frames[i] = new Sprite(regions[i]);
            frames[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        this.frameDuration = frameDuration;

        frameTime = 0;
        index = 0;
        stepCount = 0;
    }

    public void move(float dt) {
        // A zero or negative duration would make the loop below never end, so the frame stays where
        // it is.
        if (frameDuration <= 0.0f)
            return;

        frameTime += dt;

        // A large dt can step several frames. With duration 0.1, frameTime 0.05 and dt 0.27,
        // frameTime becomes 0.32, three steps run and about 0.02 is left.
        while (frameTime >= frameDuration)
            advance();
    }
}
