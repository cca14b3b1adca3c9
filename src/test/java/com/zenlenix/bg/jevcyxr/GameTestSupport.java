package com.zenlenix.bg.jevcyxr;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Shared test helper: starts the game screen as the level button does, advances the clock, and
 * touches the scene (camera coordinates, 800 x 480) or a board cell through the render view.
 */
public final class GameTestSupport {

	private GameTestSupport() {
	}

	/** The game screen of the episode and level, as LevelSelectListener starts it, loaded. */
	public static TGBMainGameActivity startGame(final int episode, final int level) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), TGBMainGameActivity.class);
		intent.putExtra("EPIDOSE_NO", episode);
		intent.putExtra("LEVEL_NO", level);
		final TGBMainGameActivity game = Robolectric.buildActivity(TGBMainGameActivity.class, intent)
				.setup().get();
		advance(100);
		return game;
	}

	/** Runs the main looper, and with it the engine, for ms milliseconds. */
	public static void advance(final long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Sends one touch event at a scene point to the render view. */
	public static void touch(final TGBMainGameActivity game, final int action, final float x, final float y) {
		final View view = game.findViewById(R.id.render_surface);
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action,
				x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		advance(20);
	}

	/** A tap (down, up) at a scene point. */
	public static void tap(final TGBMainGameActivity game, final float x, final float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	/** The scene point at the centre of a board cell. */
	public static float[] cell(final TGBMainGameActivity game, final int row, final int col) {
		final TMXLayer layer = game.getBoardMap().getTileLayer();
		final TMXTile tile = layer.getTMXTile(col, row);
		return new float[] { layer.getX() + tile.getTileX() + tile.getTileWidth() / 2f,
				layer.getY() + tile.getTileY() + tile.getTileHeight() / 2f };
	}

	/** A tap on a board cell. */
	public static void tapCell(final TGBMainGameActivity game, final int row, final int col) {
		final float[] p = cell(game, row, col);
		tap(game, p[0], p[1]);
	}

	/** Drags from one board cell to another (down, move, up). */
	public static void drag(final TGBMainGameActivity game, final int row, final int col,
			final int toRow, final int toCol) {
		final float[] from = cell(game, row, col);
		final float[] to = cell(game, toRow, toCol);
		touch(game, MotionEvent.ACTION_DOWN, from[0], from[1]);
		touch(game, MotionEvent.ACTION_MOVE, to[0], to[1]);
		touch(game, MotionEvent.ACTION_UP, to[0], to[1]);
	}
}
