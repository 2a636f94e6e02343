package app.game;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TrackPath {
    private Sprite[] segments;

    private float offset;
    private int index;
    private float segmentLength;
    private int cycleCount;

    public TrackPath() {}

    public TrackPath(TextureRegion[] regions, float segmentLength) {
        setup(regions, segmentLength);
    }

    /**
     * Moves one frame forward and keeps the leftover time. After the last frame the index wraps to
     * 0. cycleCount grows on every step.
     */
    private void advance() {
        offset -= segmentLength;
        ++index;
        if (index == segments.length)
            index = 0;
        ++cycleCount;
    }

    public int getIndex() { return index; }
    public Sprite getCurrentSegment() { return segments[index]; }

    public void setIndex(int value) { index = value; }

    public void setup(TextureRegion[] regions, float segmentLength) {
        segments = new Sprite[regions.length];
        for (int i=0; i<regions.length; ++i) {
            segments[i] = new Sprite(regions[i]);
            segments[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        this.segmentLength = segmentLength;

        offset = 0;
        index = 0;
        cycleCount = 0;
    }

    public void move(float dt) {
        // A zero or negative length would make the loop below never end, so the frame stays where
        // it is.
        if (segmentLength <= 0.0f)
            return;

        offset += dt;

        // A large dt can step several frames. With length 0.1, offset 0.05 and dt 0.27, offset
        // becomes 0.32, three steps run and about 0.02 is left.
        while (offset >= segmentLength)
            advance();
    }
}
