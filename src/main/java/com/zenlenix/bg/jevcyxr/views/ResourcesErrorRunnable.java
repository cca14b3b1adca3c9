/*
 * Runnable that shows ErrorDialog with a resource-loading message over the stored activity
 * whenever it runs.
 */
package com.zenlenix.bg.jevcyxr.views;

import com.zenlenix.bg.jevcyxr.util.ErrorDialog;

final class ResourcesErrorRunnable implements Runnable {
	
	private TGBMainGameActivity activity;
	
	ResourcesErrorRunnable(final TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ErrorDialog.showErrorDialog(activity, "Error in Loading Resources...");
	}
}
