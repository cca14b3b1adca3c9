/*
 * Runnable that sets the activity's loadingView to VISIBLE each time it runs.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.view.View;

final class ShowViewRunnable implements Runnable {
	private TGBMainGameActivity activity;
	
	ShowViewRunnable(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadingView.setVisibility(View.VISIBLE);
	}
	
}
