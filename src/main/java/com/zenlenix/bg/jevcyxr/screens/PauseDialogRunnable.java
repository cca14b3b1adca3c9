package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.views.LevelFailDialog;

/**
 * A runnable that is responsible to call the pause dialog.
 * 
 * 
 */
final class PauseDialogRunnable implements Runnable {
	/**
	 * The listener.
	 */
	private ShuffleListener listener;

	/**
	 * Default constructor.
	 * 
	 * @param shuffleListener
	 *            the listener.
	 */
	PauseDialogRunnable(final ShuffleListener shuffleListener) {
		listener = shuffleListener;
	}

	@Override
	public final void run() {
		// The level is stopped and finished before the failure flag is read. The dialog opens only
		// when the level has failed.
		this.listener.controller.activity.getLevelClock().stopLevel();
		this.listener.controller.activity.getLevelClock().finishLevel();
		if (this.listener.controller.activity.levelFailed) {
			new LevelFailDialog(this.listener.controller.activity, false).show();
		}
	}
}
