/*
 * Dialog button handler that cancels the dialog it belongs to, used as the Maybe Later choice of
 * the game offer in ShowRateDialogRunnable.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	
	private TGBMainGameActivity activity;
	CancelDialogListener(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
       	dialog.cancel();
	}
	
}
