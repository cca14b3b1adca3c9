/*
 * Dialog button handler that zeroes the activity's elapsedTime, which GameScene accumulates and
 * TimeUpdateCallback displays and tests. It then dismisses the dialog, and any exception is
 * swallowed.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;

final class ResetTimerDismissListener implements DialogInterface.OnClickListener {
	
	private TGBMainGameActivity activity;
	
	ResetTimerDismissListener(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		try {
			activity.elapsedTime = 0;
			dialog.dismiss();
		} catch (final Exception e) {
		}
	}
}
