/*
 * Dismisses the dialog it was built with on any click; TGBMainMenu uses it for the exit dialog's
 * No button, which leaves the menu open.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener{

private final Dialog dialog;
private TGBMainMenu menu;

DismissDialogListener(final TGBMainMenu parent,final Dialog dialog) {
	menu=parent;
    this.dialog = dialog;
}

@Override
public final void onClick(final View v) {
    dialog.dismiss();    
}

}
