/*
 * Handler that drives the main menu's smoke animation. scheduleUpdate replaces any pending message
 * 0 with one delayed by the given milliseconds, and each delivery calls animateSmoke.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.os.Handler;
import android.os.Message;

final class MenuUpdateHandler extends Handler {
	
	private TGBMainMenu menu;
	
	MenuUpdateHandler(TGBMainMenu menu) {
		this.menu = menu;
	}
	
	public final void scheduleUpdate(final long delay) {
		removeMessages(0);
		final Message msg = obtainMessage(0);
		sendMessageDelayed(msg, delay);
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		menu.animateSmoke();
	}
	
}
