/*
 * Drives the engine's startup hooks for a splash screen: onLoadEngine makes the landscape camera,
 * onLoadResources loads the image into a texture atlas, and onLoadScene builds the scene with a
 * one-shot timer. AndEngine's BaseGameActivity calls them in that order, so camera and
 * splashRegion are set before onLoadScene reads them. Subclasses only name the activity to open.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import android.app.Activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Engine splash screen: shows gfx/splash.png on a ScaledScene and, once SPLASH_SECONDS have
 * passed, starts the target activity and finishes (SplashTimerCallback).
 */
public abstract class TGBBaseSplash extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/** The splash grows from this scale to full size while it turns (ScaledScene, 3 s). */
	private static final float SPLASH_SCALE = 0.5f;
	private static final float SPLASH_SECONDS = 4.0f;

	private Camera camera;
	private TextureRegion splashRegion;

	/** @return the activity that the splash hands over to. */
	protected abstract Class<? extends Activity> getTargetActivity();

	@Override
	public Engine onLoadEngine() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy keeps the 800:480 (5:3) shape on any screen, so scene coordinates stay
		// fixed; true requests full screen.
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera));
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The splash is placed at 0,0 and must fit inside this 1024×512 atlas.
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
				"splash.png", 0, 0);
		// The region has nothing to draw until its atlas is loaded into the texture manager.
		getEngine().getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new ScaledScene(camera, splashRegion, SPLASH_SCALE);
		// The timer fires once after 4 s, so the image rests at full size for about a second after
		// its 3 s growth.
		scene.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new SplashTimerCallback(this)));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
