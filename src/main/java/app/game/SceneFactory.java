/*
 * Builds four cameras once and keeps them in static fields. One is a perspective camera looking
 * straight down, and three are orthographic views, each centred on its own viewport so that world
 * point (0,0) sits at the bottom-left.
 */
package app.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;

import com.badlogic.gdx.math.Vector3;

public class SceneFactory {

    public static PerspectiveCamera camera;
    public static OrthographicCamera portraitView;
    public static OrthographicCamera landscapeView;
    public static OrthographicCamera wideView;

    public static void setupViews() {
        camera = new PerspectiveCamera(19.4f, 5.2f, 3);
        camera.position.set(0.2f, 28, -0.5f);
        // Rotating -90 degrees about X turns the default -Z view direction into -Y, so the camera
        // looks down from y = 28.
        camera.rotate(Vector3.X, -90);
        camera.near = 1f;
        camera.far = 300f;
        camera.update();

        portraitView = new OrthographicCamera();
        portraitView.viewportHeight = 800f;
        portraitView.viewportWidth = 480f;
        // Centring at half the viewport, (240, 400), maps 0..480 by 0..800 onto the screen,
        // matching GameMain's layout.
        portraitView.position.set(480f / 2f, 800f / 2f, 0);
        portraitView.update();

        landscapeView = new OrthographicCamera();
        landscapeView.viewportHeight = 720f;
        landscapeView.viewportWidth = 1280f;
        landscapeView.position.set(1280f / 2f, 720f / 2f, 0);
        landscapeView.update();

        wideView = new OrthographicCamera();
        wideView.viewportHeight = 720f;
        wideView.viewportWidth = 1240f;
        wideView.position.set(1240f / 2f, 720f / 2f, 0);
        wideView.update();
    }
}
