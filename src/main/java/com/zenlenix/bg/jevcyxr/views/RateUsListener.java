package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.flurry.android.FlurryAgent;

/**
 * Positive button of the rate-us prompt: the prompt's flag is set and its 10 Train Points are
 * added, then the game's store page opens.
 */
final class RateUsListener implements DialogInterface.OnClickListener {

	private TGBMainGameActivity activity;

	RateUsListener(final TGBMainGameActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		FlurryAgent.onEvent("Rate Us Yes Hits");
		try {
			activity.prefs.setBooleanTrue("RATE US");
			activity.prefs.addSolutions(10);
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (Exception e) {
		}
	}
}
