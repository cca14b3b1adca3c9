/*
 * Runs the same episode-finish steps as EpisodeClearedRunnable but is reached from LevelFailDialog
 * when skip is pressed on level 12: it bumps EPISODES if it is current, shows a toast, dismisses
 * the dialog and finishes the activity.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.widget.Toast;

final class LevelClearedRunnable implements Runnable {
	private LevelFailDialog dialog;

	LevelClearedRunnable(LevelFailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (dialog.activity.getProgress().getIntPrefOrOne("EPISODES") == dialog.activity.getEpisode()) {
			dialog.activity.getProgress().putIntPref(dialog.activity.getEpisode() + 1, "EPISODES");
		}
		Toast.makeText(dialog.activity, "You have cleared all levels of Episode " + dialog.activity.getEpisode(), Toast.LENGTH_SHORT).show();
		dialog.dismiss();
		dialog.activity.finish();
	}
}
