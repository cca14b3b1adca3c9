package stubcheck;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.modifier.*;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EngineStubCheckTest {
	static final List<String> log = new ArrayList<String>();

	static class L implements IEntityModifierListener {
		final String n;
		L(String n) { this.n = n; }
		public void onModifierStarted(IModifier<IEntity> m, IEntity e) { log.add(n + " start " + SystemClock.uptimeMillis()); }
		public void onModifierFinished(IModifier<IEntity> m, IEntity e) { log.add(n + " end " + SystemClock.uptimeMillis()); }
	}

	public static class Act extends BaseGameActivity {
		Scene scene;
		Rectangle a, b;
		final List<String> touches = new ArrayList<String>();
		public Engine onLoadEngine() { log.add("engine"); return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(800, 480), new Camera(0, 0, 800, 480))); }
		public void onLoadResources() { log.add("resources"); }
		public Scene onLoadScene() {
			log.add("scene");
			scene = new Scene(); scene.attachChild(new Entity()); scene.attachChild(new Entity());
			a = new Rectangle(100, 100, 50, 50) {
				@Override public boolean onAreaTouched(TouchEvent e, float x, float y) { touches.add("a " + e.getAction() + " " + x + "," + y); return true; }
			};
			b = new Rectangle(120, 120, 50, 50) {
				@Override public boolean onAreaTouched(TouchEvent e, float x, float y) { touches.add("b " + e.getAction() + " " + x + "," + y); return false; }
			};
			scene.getChild(0).attachChild(a);
			scene.getChild(1).attachChild(b);
			scene.registerTouchArea(a);
			scene.registerTouchArea(b);
			scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				public boolean onSceneTouchEvent(Scene s, TouchEvent e) { touches.add("scene " + e.getAction() + " " + e.getX() + "," + e.getY()); return true; }
			});
			return scene;
		}
		public void onLoadComplete() { log.add("complete"); }
	}

	@Test
	public void tickTimersModifiersAnimation() {
		log.clear();
		Camera camera = new Camera(0, 0, 800, 480);
		Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(800, 480), camera));
		Scene scene = new Scene();
		engine.setScene(scene);
		final int[] fired = new int[2];
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() { public void onTimePassed(TimerHandler t) { fired[0]++; } }));
		final TimerHandler fast = new TimerHandler(0.01f, true, new ITimerCallback() { public void onTimePassed(TimerHandler t) { fired[1]++; } });
		Entity e = new Entity();
		scene.attachChild(e);
		e.registerUpdateHandler(fast);
		e.registerEntityModifier(new MoveModifier(1, 0, 100, 0, 50, new L("move")));
		Entity f = new Entity();
		scene.attachChild(f);
		f.registerEntityModifier(new SequenceEntityModifier(new L("seq"), new DelayModifier(0.5f, new L("delay")), new AlphaModifier(0.5f, 1, 0, new L("alpha"))));
		f.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.3f, 1, 2), new RotationByModifier(0.6f, 90, new L("rotby"))));
		TiledTextureRegion r = new TiledTextureRegion(new BitmapTextureAtlas(256, 256, TextureOptions.DEFAULT), 0, 0, 225, 75, 3, 1);
		AnimatedSprite s = new AnimatedSprite(0, 0, r);
		scene.attachChild(s);
		final int[] ended = new int[1];
		s.animate(100, 0, 2, 1, new AnimatedSprite.IAnimationListener() { public void onAnimationEnd(AnimatedSprite a) { ended[0]++; log.add("anim end " + SystemClock.uptimeMillis()); } });
		final int[] ran = new int[1];
		engine.runOnUpdateThread(new Runnable() { public void run() { ran[0]++; } });
		long t0 = SystemClock.uptimeMillis();
		log.add("t0 " + t0);
		engine.start();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(1, ran[0]);
		assertEquals(75, s.getWidth(), 0);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		System.out.println(log);
		System.out.println("fired " + fired[0] + " " + fired[1] + " total " + engine.getSecondsElapsedTotal() + " pos " + e.getX() + "," + e.getY() + " alpha " + f.getAlpha() + " scale " + f.getScaleX() + " rot " + f.getRotation() + " tile " + s.getCurrentTileIndex());
		assertEquals(2, fired[0]);
		assertEquals(100, e.getX(), 0.001);
		assertEquals(0, f.getAlpha(), 0.001);
		assertEquals(90, f.getRotation(), 0.001);
		assertEquals(1, ended[0]);
		assertTrue(fired[1] >= 105 && fired[1] <= 110);
		engine.stop();
		float before = engine.getSecondsElapsedTotal();
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(before, engine.getSecondsElapsedTotal(), 0);
		e.unregisterUpdateHandler(fast);
	}

	@Test
	public void activityLifecycleAndTouch() {
		log.clear();
		ActivityController<Act> c = Robolectric.buildActivity(Act.class).setup();
		Act act = c.get();
		assertEquals("[engine, resources, scene, complete]", log.toString());
		assertSame(act.scene, act.getEngine().getScene());
		assertTrue(act.getEngine().isRunning());
		System.out.println("view size " + act.getRenderSurfaceView().getWidth() + "x" + act.getRenderSurfaceView().getHeight());
		long now = SystemClock.uptimeMillis();
		float vx = act.getRenderSurfaceView().getWidth() / 800f, vy = act.getRenderSurfaceView().getHeight() / 480f;
		if (vx == 0) { vx = 1; vy = 1; }
		act.getRenderSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 130 * vx, 130 * vy, 0));
		act.getRenderSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 160 * vx, 160 * vy, 0));
		act.getRenderSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500 * vx, 10 * vy, 0));
		System.out.println(act.touches);
		assertEquals(5, act.touches.size());
		c.pause();
		assertFalse(act.getEngine().isRunning());
		c.resume();
		assertEquals(4, log.size());
		assertTrue(act.getEngine().isRunning());
		c.pause().stop().destroy();
	}

	@Test
	public void tmxAndRegionsAndSounds() throws Exception {
		String tmx = "<?xml version=\"1.0\"?><map version=\"1.0\" orientation=\"orthogonal\" width=\"8\" height=\"6\" tilewidth=\"74\" tileheight=\"74\">"
				+ "<tileset firstgid=\"1\" name=\"t\" tilewidth=\"74\" tileheight=\"74\"><image source=\"x.png\" width=\"74\" height=\"74\"/><tile id=\"0\"/></tileset>"
				+ "<layer name=\"board\" width=\"8\" height=\"6\"><data encoding=\"csv\">\n1,1,1,1,1,1,1,1,\n1,1,1,1,1,1,1,1,\n1,1,1,1,1,1,1,1,\n1,1,1,1,1,1,1,1,\n1,1,1,1,1,1,1,1,\n1,1,1,1,1,1,1,2\n</data></layer></map>";
		TMXTiledMap map = new TMXLoader(RuntimeEnvironment.getApplication(), null, TextureOptions.BILINEAR).load(new ByteArrayInputStream(tmx.getBytes("UTF-8")));
		TMXLayer layer = map.getTMXLayers().get(0);
		layer.setPosition(193, 26.88f);
		assertEquals(8, layer.getTileColumns());
		assertEquals(2, layer.getTMXTile(7, 5).getGlobalTileID());
		assertEquals(3 * 74, layer.getTMXTile(3, 2).getTileX());
		assertEquals(3, layer.getTMXTileAt(193 + 3 * 74 + 1, 26.88f + 2 * 74 + 1).getTileColumn());
		assertEquals(2, layer.getTMXTileAt(193 + 3 * 74 + 1, 26.88f + 2 * 74 + 1).getTileRow());
		assertNull(layer.getTMXTileAt(192, 30));
		assertNull(layer.getTMXTileAt(193 + 8 * 74, 30));
		try {
			new TMXLoader(RuntimeEnvironment.getApplication(), null, TextureOptions.BILINEAR).loadFromAsset(RuntimeEnvironment.getApplication(), "tmx/none.tmx");
			fail();
		} catch (org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException expected) {
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureRegion splash = BitmapTextureAtlasTextureRegionFactory.createFromAsset(new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT), RuntimeEnvironment.getApplication(), "splash.png", 0, 0);
		System.out.println("splash " + splash.getWidth() + "x" + splash.getHeight());
		assertTrue(splash.getWidth() > 0);
		try {
			SoundFactory.createSoundFromAsset(new org.anddev.andengine.audio.sound.SoundManager(), RuntimeEnvironment.getApplication(), "nope.mp3");
			fail();
		} catch (IOException expected) {
		}
		// rotated / scaled contains
		Rectangle rect = new Rectangle(100, 100, 74, 74);
		rect.setRotation(90);
		assertTrue(rect.contains(137, 137));
		float[] p = rect.convertLocalToSceneCoordinates(0, 0);
		System.out.println("corner " + p[0] + "," + p[1]);
		assertEquals(174, p[0], 0.01);
		assertEquals(100, p[1], 0.01);
	}
}
