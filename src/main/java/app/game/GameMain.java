/*
 * Loads the game's textures, sprites, font, animations and sounds into static fields, builds the
 * play-screen group with a layered, scrolling background, and advances the shared animations once
 * per frame. init creates the Random that swapBackground uses and builds the cameras, and
 * loadResources fills the fields that update, setProgress and swapBackground read, so calling
 * those first throws NullPointerException. Images built on the drawables here show whatever sprite
 * update last set, because the drawables are shared by reference.
 */
package app.game;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Random;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public abstract class GameMain {

    public static SpriteDrawable heroImage;
    /**
     * Keys are the Integers 1 to 4. heroState must be one of them or 100, or update gets null from
     * this map and throws.
     */
    public static HashMap<Integer, TrackPath> heroAnims;
    // 100 while idle, otherwise the key of the hero animation being played
    public static int heroState = 100;

    public static HashMap<Integer, TrackPath> zombieAnims;
    /**
     * Same keys as zombieAnims, 1 to 4; update copies each animation's current frame into the
     * drawable with the matching key.
     */
    public static HashMap<Integer, SpriteDrawable> zombieImages;

    public static SpriteDrawable coinImage;
    public static TrackPath coinAnim;

    public static SpriteDrawable bloodImage;
    public static TrackPath bloodAnim;


    // ui - global components
    public static Group progressBar;
    /**
     * Created 304 wide, then set to width 0; setProgress writes its width directly in pixels.
     */
    public static Image progressKnob;
    public static Label leftLabel;
    public static Label rightLabel;
    public static Image helpImage;

    /**
     * The real window size read at init, unlike the fixed 480x800 coordinates used for every image
     * below.
     */
    public static float screenWidth;
    public static float screenHeight;
    public static boolean soundEnabled = true;

    public static ResourceCache audio;
    public static String moreUrl;
    public static String pendingTitle;
    public static Random random;
    public static int bestScore;
    public static int energy;

    public static Texture mainBackground;
    public static Texture playButton;
    public static Texture rateButton;
    public static Texture moreButton;
    public static Texture privacyButton;
    public static Sprite soundOnIcon;
    public static Sprite soundOffIcon;
    public static BitmapFont coinFont;

    public static Group playStage;
    public static SpriteDrawable waterImage;
    public static SpriteDrawable bgImage;
    /**
     * Two sprites from water1 and water2; swapBackground puts one of them into waterImage.
     */
    public static Sprite[] waterSprites;
    public static Sprite[] bgSprites;
    /**
     * Grows by 0.001 per ticker run and returns to 0 once it passes 1.
     */
    private static float scrollOffset;

    public static Texture gameOverBackground;
    public static Texture homeButton;
    public static Texture retryButton;
    public static Texture leaderButton;


    /**
     * Picks one of four pairs with equal chance: bg1, bg2 and bg3 each go with water2, and bg4
     * goes with water1. The images on playStage hold these drawables, so they change without being
     * rebuilt.
     */
    public static void swapBackground() {
        switch (random.nextInt(4)) {
            case 0:
                waterImage.setSprite(waterSprites[1]);
                bgImage.setSprite(bgSprites[0]);
                break;
            case 1:
                waterImage.setSprite(waterSprites[1]);
                bgImage.setSprite(bgSprites[1]);
                break;
            case 2:
                waterImage.setSprite(waterSprites[1]);
                bgImage.setSprite(bgSprites[2]);
                break;
            case 3:
                waterImage.setSprite(waterSprites[0]);
                bgImage.setSprite(bgSprites[3]);
                break;
        }
    }

    /**
     * Passing true throws NullPointerException. Otherwise it loads an internal .fnt file and sets
     * linear filtering on the texture of its first region, so scaled text is smoothed.
     */
    public static BitmapFont loadFont(String s, boolean b) {
        // the flag must be false
        if (b) throw null;
        BitmapFont font = new BitmapFont(Gdx.files.internal(s));
        font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return font;
    }

    /**
     * The origin is set to the centre so scale and rotate actions pivot around the middle, and the
     * name lets a parent group find the actor by name.
     */
    public static Image createNamedImage(Texture texture, float x, float y, float width, float height, String name) {
        Image image = new Image(texture);
        image.setBounds(x, y, width, height);
        image.setOrigin(width / 2f, height / 2f);
        image.setName(name);
        return image;
    }

    /**
     * Built on a drawable, so the image follows any later setSprite on that drawable, for example
     * heroImage in update.
     */
    public static Image createImage(SpriteDrawable image, float x, float y, float width, float height) {
        Image result = new Image(image);
        result.setBounds(x, y, width, height);
        result.setOrigin(width / 2f, height / 2f);
        return result;
    }

    /**
     * Same flag rule as loadFont. Each call creates a new Texture, and the sprite takes the
     * texture's full size.
     */
    public static Sprite loadSprite(String s, boolean b) {
        // the flag must be false
        if (b) throw null;
        Texture t = new Texture(Gdx.files.internal(s));
        t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return new Sprite(t);
    }

    // helper methods
    public static Texture loadTexture(String s, boolean b) {
        // the flag must be false
        if (b) throw null;
        // Passing true throws NullPointerException, as in loadSprite. Each call creates a new
        // Texture, even for a path that was loaded before.
        Texture t = new Texture(Gdx.files.internal(s));
        t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return t;
    }

    /**
     * Creates the Random and reads the screen size, then builds the cameras.
     */
    public static void init() {
        initPlatform();
        SceneFactory.setupViews();
    }

    /**
     * Each loader sets only its own fields, so their order does not matter.
     */
    public static void loadResources() {
        loadAssets();
        loadExtras();
        loadSounds();
        loadLabels();
    }

    private static void loadAssets() {
        // help
        helpImage = createNamedImage(loadTexture("help.png", false), 0, 0, 480, 800, "help");

        // load textures
        mainBackground = loadTexture("mainpage/mainbg.jpg", false);
        moreButton = loadTexture("mainpage/more.png", false);
        playButton = loadTexture("mainpage/play.png", false);
        rateButton = loadTexture("mainpage/rate.png", false);
        privacyButton = loadTexture("mainpage/privacy.png", false);

        gameOverBackground = loadTexture("gameover/gameover.jpg", false);
        homeButton = loadTexture("gameover/home.png", false);
        leaderButton = loadTexture("gameover/leader.png", false);
        retryButton = loadTexture("gameover/retry.png", false);

        soundOnIcon = loadSprite("mainpage/soundon.png", false);
        soundOffIcon = loadSprite("mainpage/soundof.png", false);

        bgSprites = new Sprite[4];
        waterSprites = new Sprite[2];
        for (byte i=0; i<4; ++i)
            bgSprites[i] = loadSprite("play/bg/bg" + (i+1) + ".png", false);
        for(byte i=0; i<2; ++i)
            waterSprites[i] = loadSprite("play/bg/water" + (i+1) + ".png", false);

        // The ticker pushes U below 0. This wrap mode makes the texture tile mirrored there
        // instead of clamping to its edge pixels. Only water1's texture gets it.
        waterSprites[0].getTexture().setWrap(TextureWrap.MirroredRepeat, TextureWrap.MirroredRepeat);
        playStage = new Group();
        playStage.setBounds(0, 0, 480, 800);

        // The starting pair, water2 with bg1, is the same as case 0 of swapBackground.
        waterImage = new SpriteDrawable(waterSprites[1]);
        bgImage = new SpriteDrawable(bgSprites[0]);

        // Actors draw in the order they were added: back.png first, then the translucent water,
        // then the bg layer on top.
        playStage.addActor(createNamedImage(loadTexture("play/bg/back.png", false), 0, 0, 480, 800, "bg"));
        Image scrollImage = new Image(waterImage);
        scrollImage.setBounds(0, 0, 480, 800);
        // An alpha action with no duration finishes on its first act, so the water draws at 15%
        // opacity from then on.
        scrollImage.addAction(Actions.alpha(0.15f));
        playStage.addActor(scrollImage);
        scrollImage = new Image(bgImage);
        scrollImage.setBounds(0, 0, 480, 800);
        playStage.addActor(scrollImage);

        // scrolls the water texture, wrapping around after a full cycle
        RunnableAction ticker = new RunnableAction() {
            @Override
            public void run() {
                scrollOffset += 0.001f;
                if (scrollOffset > 1f) scrollOffset = 0;
                waterImage.getSprite().setU(scrollOffset-1);
                waterImage.getSprite().setU2(scrollOffset);
            }
        };
        playStage.addAction(Actions.forever(ticker));

        // progress bar
        progressBar = new Group();
        // Centred horizontally: 77.5 + 325 / 2 = 240, half of 480.
        progressBar.setBounds(77.5f, 700, 325, 36);

        Image image = createNamedImage(loadTexture("play/bar.png", false), 0, 0, 325, 36, "name");
        progressBar.addActor(image);

        // Inset 9.5 and 16 inside the bar. Its width is set to 0 next, so the bar starts empty.
        progressKnob = createNamedImage(loadTexture("play/knob.png", false), 9.5f, 16, 304, 12, "name");
        progressKnob.setWidth(0);
        progressBar.addActor(progressKnob);

        // coin
        coinAnim = new TrackPath(TextureRegion.split(loadTexture("play/coin.png", false), 30, 30)[0], 0.1f);
        coinImage = new SpriteDrawable(coinAnim.getCurrentFrame());

        // hero
        heroAnims = new HashMap<Integer, TrackPath>();
        for (byte i=0; i<4; ++i) {
            // i + 1 is an int and boxes to Integer, so the keys match the get(heroState) lookups
            // in update. A Byte key would not match.
            heroAnims.put(i+1, new TrackPath(TextureRegion.split(loadTexture("char/hero"+(i+1)+".png", false), 150, 150)[0], 1f/6f));
        }
        // Starts on frame 0 of hero1, which is also the idle pose update returns to.
        heroImage = new SpriteDrawable(heroAnims.get(1).getCurrentFrame());

        // zombies
        zombieAnims = new HashMap<Integer, TrackPath>();
        zombieImages = new HashMap<Integer, SpriteDrawable>();
        for (byte i=0; i<4; ++i) {
            zombieAnims.put(i + 1, new TrackPath(TextureRegion.split(loadTexture("char/zombi"+(i+1)+".png", false), 150, 150)[0], 1f/6f));
            zombieImages.put(i+1, new SpriteDrawable(zombieAnims.get(i+1).getCurrentFrame()));
        }

        // blood
        bloodAnim = new TrackPath(TextureRegion.split(loadTexture("play/blood.png", false), 150, 150)[0], 0.25f);
        bloodImage = new SpriteDrawable(bloodAnim.getCurrentFrame());
    }

    private static void loadLabels() {
        // font
        coinFont = loadFont("font/coinfont.fnt", false);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = coinFont;
        // Both labels share one style and start at "0".
        leftLabel = new Label("0", style);
        leftLabel.setPosition(118, 653);

        rightLabel = new Label("0", style);
        rightLabel.setPosition(340, 653);

    }

    private static void loadSounds() {
        audio = new ResourceCache();

        // loading music and sound
        audio.loadMusic("sound/bgm.ogg", "bgm");
        // getMusic returns null for a name that was never loaded, so this name must match the one
        // passed to loadMusic just above.
        audio.getMusic("bgm").setLooping(true);
        audio.getMusic("bgm").setVolume(0.65f);


        // These names are the keys callers pass to getSound.
        audio.loadSound("sound/enemy-kill.ogg", "enemykill");
        audio.loadSound("sound/loose.ogg", "loose");
        audio.loadSound("sound/hero-kill.ogg", "herokill");
        audio.loadSound("sound/sword.ogg", "sword");
    }

    private static void loadExtras() {
        moreUrl = "http://developer.example/";
    }

    private static void initPlatform() {
        random = new Random();

        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
    }

    /**
     * p is the knob width in pixels and is not clamped. A full bar is 304.
     */
    public static void setProgress(float p) {
        progressKnob.setWidth(p);
    }

    public static void update(float deltaTime) {
        coinAnim.move(deltaTime);
        coinImage.setSprite(coinAnim.getCurrentFrame());
        bloodAnim.move(deltaTime);
        bloodImage.setSprite(bloodAnim.getCurrentFrame());
        for (byte i=0; i<4; ++i) {
            zombieAnims.get(i+1).move(deltaTime);
            zombieImages.get(i+1).setSprite(zombieAnims.get(i+1).getCurrentFrame());
        }

        // An action plays until its animation reaches index 2. With 1/6 s frames and dt 1/60, that
        // takes about 20 updates, about 1/3 s. Frame 2 stays shown for one more update before
        // heroState returns to 100. If the row has only two frames, index 2 is never reached and
        // the action repeats.
        if (heroState != 100) {
            if (heroAnims.get(heroState).getIndex() == 2) {
                heroState = 100;
            }
            else {
                heroAnims.get(heroState).move(deltaTime);
                heroImage.setSprite(heroAnims.get(heroState).getCurrentFrame());
            }
        }
        else {
            // Idle resets every hero animation to frame 0 so the next action starts from its first
            // frame. The leftover time is kept, so that first frame can be shorter.
            for (byte i=0; i<4; ++i) {
                heroAnims.get(i + 1).setIndex(0);
            }
            // The idle pose is always hero1 frame 0, whichever action ran.
            heroImage.setSprite(heroAnims.get(1).getCurrentFrame());
        }
    }

}
