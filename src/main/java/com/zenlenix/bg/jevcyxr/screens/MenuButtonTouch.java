/*
 * Menu button sprite on the HUD: a touch-down posts MenuLaunchTask to the UI thread, and that task
 * stops the level clock and shows the level-fail dialog.
 */
package com.zenlenix.bg.jevcyxr.screens;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;

final class MenuButtonTouch extends RegionSprite {

	final HudScene parent;

	MenuButtonTouch(final HudScene parent, final TextureRegion r) {
		super(0, 0, r);
		this.parent = parent;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent event,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only ACTION_DOWN starts the task, so one tap launches it once and not again on move or
		// up events.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Android dialogs need the UI thread, so the work is posted there instead of being run
			// in the touch handler.
			parent.activity.runOnUiThread(new MenuLaunchTask(this));
		}
		return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
}
