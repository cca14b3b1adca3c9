/*
 * Full-screen translucent dialog base. When onDismiss is called, it unbinds drawables from the
 * subclass's root view and requests garbage collection, silently ignoring any failure.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class UnbindingDialog extends Dialog implements DialogInterface.OnDismissListener {

	public UnbindingDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	
	protected abstract View getRootView();
		
	@Override
	public void onDismiss(DialogInterface dialog) {
		try {
			DrawableUnbinder.unbindDrawables(getRootView());
			System.gc();
		} catch (Exception e) {
		}
	}
}
