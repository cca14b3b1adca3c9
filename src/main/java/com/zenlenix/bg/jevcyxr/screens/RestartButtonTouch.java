/*
 * Restart button sprite placed at (10, 105) on the HUD: a touch-down clears the finished flag,
 * resets and stops the level clock, and reloads the current episode and level.
 */
package com.zenlenix.bg.jevcyxr.screens;

import java.io.IOException;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;

final class RestartButtonTouch extends RegionSprite {

	private HudScene parent;

	RestartButtonTouch(final HudScene parent, final TextureRegion r) {
		super(10, 105, r);
		this.parent = parent;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent event,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			try {
				parent.activity.levelFinished = false;
				// Reset followed by stop leaves the clock at zero and halted, so the reloaded
				// level begins from a stopped clock.
				parent.activity.getLevelClock().reset();
				parent.activity.getLevelClock().stop();
				parent.activity.loadLevel(parent.activity.getEpisode(), parent.activity.getLevel());
			} catch (final IOException e) {
				e.printStackTrace();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// Returns the button's visibility, so a hidden button reports the touch as not handled.
		return this.isVisible();
	}
	
}
