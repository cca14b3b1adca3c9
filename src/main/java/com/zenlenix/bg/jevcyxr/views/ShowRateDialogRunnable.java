/*
 * Runs on the UI thread after a modifier finishes. It shows LevelCompleteDialog and, on episodes
 * divisible by 4, stacks at most one promotional prompt on top. The prompts are tried in order,
 * rate-us, then Facebook like, then the game offer, each gated by a preference, so a later prompt
 * appears only once the earlier preferences are set.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.app.AlertDialog;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

final class ShowRateDialogRunnable implements Runnable {
	private ModifierFinishListener listener;
	
	ShowRateDialogRunnable(ModifierFinishListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		// With dialogsEnabled false nothing is shown, not even the level-complete dialog.
		if (!listener.activity.dialogsEnabled) {
			return;
		}
		new LevelCompleteDialog(listener.activity).show();
		// Any exception while building the prompts is swallowed, and the level-complete dialog is
		// already showing by then.
		try {
			// Episodes 4 and 8 pass because 4 % 4 and 8 % 4 are 0. Episode 5 gives 1 and shows
			// only the level-complete dialog.
			if (listener.activity.episode % 4 == 0) {
				if (!listener.activity.prefs.getBooleanPref("RATE US")) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
					builder.setMessage("Get 10 Train Points for FREE by rating our game on Android Market. Would you like to rate us?")
						   .setCancelable(false)
						   .setTitle("Rate Us!")
						   .setPositiveButton("Absolutely!", new RateUsListener(listener.activity))
						   .setNegativeButton("Maybe Later", new RateUsCancelListener(listener.activity));
					final AlertDialog rateUsDialog = builder.create();
					rateUsDialog.setIcon(R.drawable.icon);
					rateUsDialog.show();
				} else if (!listener.activity.prefs.getBooleanPref("FACEBOOK_LIKE")) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
					builder.setMessage("Like us on facebook and get 5 Train Points free?")
						   .setCancelable(false)
						   .setTitle("Like Us!")
						   .setPositiveButton("Absolutely!", new FacebookLikeListener(listener.activity))
						   .setNegativeButton("Maybe Later", new FacebookLikeDeclineListener(listener.activity));
					final AlertDialog likeUsDialog = builder.create();
					likeUsDialog.setIcon(R.drawable.icon);
					likeUsDialog.show();
				} else if (!listener.activity.prefs.getBooleanPref("SOLUTION_POINTS_GIVEN") && !listener.activity.prefs.getBooleanPref("NINJA_INSTALL") && !GameUtils.hasLauncherPackage(listener.activity)) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
					builder.setMessage("Download Our latest game Ninja Defender and get 10 Train Points FREE! Care to try our latest game?")
						   .setCancelable(false)
						   .setTitle("Free  Train Points!")
						   .setPositiveButton("Absolutely!", new NinjaInstallListener(listener.activity))
						   .setNegativeButton("Maybe Later", new CancelDialogListener(listener.activity))
						   .setNeutralButton("Dont Show Again", new NinjaNeverShowListener(listener.activity));
					final AlertDialog ninjaDialog = builder.create();
					ninjaDialog.setIcon(R.drawable.ninja_icon);
					ninjaDialog.show();
				}
			}
		} catch (Exception ex) {
			//ignore
		}
	}
}
