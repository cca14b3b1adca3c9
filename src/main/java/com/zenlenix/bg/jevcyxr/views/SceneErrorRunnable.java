/*
 * Runnable that shows ErrorDialog with a scene-loading message over the stored activity each time
 * it runs.
 */
package com.zenlenix.bg.jevcyxr.views;

import com.zenlenix.bg.jevcyxr.util.ErrorDialog;

final class SceneErrorRunnable implements Runnable {
	private TGBMainGameActivity activity;
	
	SceneErrorRunnable(TGBMainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		ErrorDialog.showErrorDialog(activity, "Error in Loading Scene...");
	}
}
