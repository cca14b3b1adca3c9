/*
 * Ends an episode from LevelCompleteDialog: it advances the saved EPISODES progress, shows a
 * toast, dismisses the dialog and finishes the game activity.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.widget.Toast;

final class EpisodeClearedRunnable implements Runnable {
	
	private LevelCompleteDialog dialog;
	
	EpisodeClearedRunnable(LevelCompleteDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		// Progress only moves forward: a saved 2 on episode 2 becomes 3, while replaying episode 1
		// leaves it at 2.
		if (dialog.game.getProgress().getIntPrefOrOne("EPISODES") == dialog.game.getEpisode()) {
			dialog.game.getProgress().putIntPref(dialog.game.getEpisode() + 1, "EPISODES");
		}
		Toast.makeText(dialog.game, "You have cleared all levels of Episode " + dialog.game.getEpisode(), Toast.LENGTH_SHORT).show();
		dialog.dismiss();
		dialog.game.finish();
	}

}
