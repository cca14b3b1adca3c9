/*
 * Runnable, posted on the UI thread by MenuButtonTouch, that stops the level clock and then opens
 * LevelFailDialog with its flag set to true.
 */
package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.views.LevelFailDialog;

final class MenuLaunchTask implements Runnable {

	private MenuButtonTouch parent;

	MenuLaunchTask(final MenuButtonTouch menuButtonTouch) {
		this.parent = menuButtonTouch;
	}

	@Override
	public void run() {
		// The clock is stopped first so level time does not keep running while the dialog is open.
		this.parent.parent.activity.getLevelClock().stop();
		new LevelFailDialog(this.parent.parent.activity, true).show();
	}
	
}
