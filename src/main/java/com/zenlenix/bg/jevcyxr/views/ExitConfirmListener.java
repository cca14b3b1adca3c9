/*
 * Handles the exit dialog's Yes button: on click it dismisses the dialog first, then finishes the
 * TGBMainMenu it was given.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.app.Dialog;
import android.view.View;

final class ExitConfirmListener implements View.OnClickListener{

	private final Dialog dialog;
	private TGBMainMenu menu;
	
	ExitConfirmListener(final TGBMainMenu parent,final Dialog dialog) {
		menu=parent;
        this.dialog = dialog;
    }

    @Override
	public final void onClick(final View v) {
        dialog.dismiss();
        menu.finish();
    }
	
}
