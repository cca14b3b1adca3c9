// Headless stand-in for the AndEngine GLES1 class Engine: ticks on the main Looper; no rendering.
package org.anddev.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * While started, a tick is posted every STEP_MILLIS on the main Looper; each tick measures the time since the last one
 * with SystemClock.uptimeMillis and runs, in order: the runOnUpdateThread queue, the scene
 * (entity modifiers, update handlers, children) and the camera.
 */
public class Engine {
	public static final long STEP_MILLIS = 16;

	private final Camera camera;
	private Scene scene;
	private final ArrayList<Runnable> updateThreadQueue = new ArrayList<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		public void run() {
			onTick();
		}
	};
	private boolean running;
	private long lastTickMillis;
	private float secondsElapsedTotal;

	public Engine(final EngineOptions pEngineOptions) {
		this.camera = pEngineOptions.getCamera();
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(final Scene pScene) {
		this.scene = pScene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public float getSecondsElapsedTotal() {
		return secondsElapsedTotal;
	}

	public void start() {
		if (!running) {
			running = true;
			lastTickMillis = SystemClock.uptimeMillis();
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, STEP_MILLIS);
		}
	}

	/** Pauses the ticks: no time passes for the game until start() is called again. */
	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/** Queues the runnable for the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (updateThreadQueue) {
			updateThreadQueue.add(pRunnable);
		}
	}

	private void onTick() {
		if (!running) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float seconds = (now - lastTickMillis) / 1000f;
		lastTickMillis = now;
		onUpdate(seconds);
		if (running) {
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, STEP_MILLIS);
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		secondsElapsedTotal += pSecondsElapsed;
		final ArrayList<Runnable> queued;
		synchronized (updateThreadQueue) {
			queued = new ArrayList<Runnable>(updateThreadQueue);
			updateThreadQueue.clear();
		}
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		camera.onUpdate(pSecondsElapsed);
	}

	/**
	 * A touch on the render view (view pixels) goes to the scene scaled to the camera: camera x + pixel x *
	 * camera width / view width (y alike). A view of zero size counts its pixels as camera units. Touches are
	 * dropped while the engine is stopped.
	 */
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		if (!running) {
			return false;
		}
		final float x = pView.getWidth() > 0 ? pEvent.getX() * camera.getWidth() / pView.getWidth() : pEvent.getX();
		final float y = pView.getHeight() > 0 ? pEvent.getY() * camera.getHeight() / pView.getHeight() : pEvent.getY();
		if (scene != null) {
			scene.onSceneTouchEvent(TouchEvent.obtain(camera.getMinX() + x, camera.getMinY() + y, pEvent.getActionMasked()));
		}
		return true;
	}
}
