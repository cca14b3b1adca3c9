/*
 * Neutral button of the game offer. It sets NINJA_INSTALL true, which makes ShowRateDialogRunnable
 * skip that offer afterward, then cancels the dialog.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;

final class NinjaNeverShowListener implements DialogInterface.OnClickListener {
	
	private TGBMainGameActivity activity;
	
	NinjaNeverShowListener(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.prefs.setBooleanTrue("NINJA_INSTALL");
       	dialog.cancel();
	}
}
