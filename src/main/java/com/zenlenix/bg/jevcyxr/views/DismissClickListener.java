package com.zenlenix.bg.jevcyxr.views;

import android.view.View;

/**
 * The OnClickListener implementation for dismissing the SolutionsDialog when
 * the view it is attached to is clicked.
 */
final class DismissClickListener implements View.OnClickListener {

	/**
	 * The dialog to be dismissed.
	 */
	private SolutionsDialog dialog;

	/**
	 * Constructs the click listener given the dialog to be dismissed.
	 * 
	 * @param dialog
	 *            the dialog for which the listener is attached
	 */
	DismissClickListener(final SolutionsDialog dialog) {
		// Keeps only the dialog, so one instance can serve any number of views.
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// Dismisses only; the dialog itself is left as is.
		this.dialog.dismiss();
	}

}
