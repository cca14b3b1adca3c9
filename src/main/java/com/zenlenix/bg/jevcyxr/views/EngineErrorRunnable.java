/*
 * Runnable that shows ErrorDialog with an engine-loading message over the stored activity whenever
 * it runs.
 */
package com.zenlenix.bg.jevcyxr.views;

import com.zenlenix.bg.jevcyxr.util.ErrorDialog;

final class EngineErrorRunnable implements Runnable {
	
	private TGBMainGameActivity activity;
	
	EngineErrorRunnable(TGBMainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		ErrorDialog.showErrorDialog(activity, "Error in Loading Engine...");
	}
}
