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
	private ShuffleListener outer;

	/**
	 * Default constructor.
	 * 
	 * @param shuffleListener
	 *            the listener.
	 */
	PauseDialogRunnable(final ShuffleListener shuffleListener) {
		outer = shuffleListener;
	}

	@Override
	public final void run() {
		// The level is stopped and finished before the failure flag is read. The dialog opens only
		// when the level has failed.
		this.outer.outer.activity.getLevelClock().stopLevel();
		this.outer.outer.activity.getLevelClock().finishLevel();
		if (this.outer.outer.activity.levelFailed) {
			String tag = "TGBPauseLevelFailDialog"
					+ this.outer.outer.activity.levelFailed;
			new LevelFailDialog(this.outer.outer.activity, false).show();
		}
	}
}
