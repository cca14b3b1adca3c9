package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.flurry.android.FlurryAgent;

/**
 * Positive button of the install prompt: the prompt's flag is set and its 10 Train Points are
 * added, then the other game's store page opens.
 */
final class NinjaInstallListener implements DialogInterface.OnClickListener {

	private TGBMainGameActivity activity;

	NinjaInstallListener(final TGBMainGameActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		FlurryAgent.onEvent("Ninja Install Yes Hits");
		try {
			activity.prefs.setBooleanTrue("SOLUTION_POINTS_GIVEN");
			activity.prefs.addSolutions(10);
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.zenlenix.nd")));
		} catch (Exception e) {
		}
	}
}
