/*
 * Keeps loaded libGDX Music and Sound objects in two maps keyed by the caller's name. The get
 * methods return null for unknown names, and loading a name again replaces the earlier entry.
 */
package app.game;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class ResourceCache {
    private HashMap<String, Music> musics;
    private HashMap<String, Sound> sounds;

    public ResourceCache() {
        musics = new HashMap<String, Music>();
        sounds = new HashMap<String, Sound>();
    }

    public Music getMusic(String name) { return musics.get(name); }
    public Sound getSound(String name) { return sounds.get(name); }

    public void loadMusic(String path, String name) {
        // libGDX streams Music from the file, while a Sound is loaded fully into memory.
        Music m = Gdx.audio.newMusic(Gdx.files.internal(path));
        musics.put(name, m);
    }

    public void loadSound(String path, String name) {
        Sound s = Gdx.audio.newSound(Gdx.files.internal(path));
        sounds.put(name, s);
    }
}
