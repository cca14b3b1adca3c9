/*
 * Negative button of the Facebook like prompt. It logs a Flurry event for the declined offer and
 * cancels the dialog, leaving the FACEBOOK_LIKE preference untouched.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;

final class FacebookLikeDeclineListener implements DialogInterface.OnClickListener {
	
	private TGBMainGameActivity activity;
	
	FacebookLikeDeclineListener(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		FlurryAgent.onEvent("FaceBook Like: No Hits");
       	dialog.cancel();
	}
}
