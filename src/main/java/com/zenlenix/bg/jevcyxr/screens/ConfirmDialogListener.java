/*
 * Handles the confirm button of the dialog that offers a level's solution: it marks the current
 * level's solution as shown, charges the episode's solution price, then opens the solutions
 * dialog.
 */
package com.zenlenix.bg.jevcyxr.screens;

import android.content.DialogInterface;

import com.zenlenix.bg.jevcyxr.billing.PriceTable;
import com.zenlenix.bg.jevcyxr.views.SolutionsDialog;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	private HudScene parent;

	ConfirmDialogListener(final HudScene scene) {
		this.parent = scene;
	}

	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {
		try {
			// The progress key joins episode and level as text, so episode 2, level 5 gives the
			// key "25".
			parent.activity.getProgress()
					.markSolutionShown(String.valueOf(parent.activity.getEpisode())
							+ parent.activity.getLevel());
			// pay for the solution with diodes
			parent.activity.getProgress().addSolutions(
					-PriceTable
							.getSolutionPrice(parent.activity.getEpisode()));
			// PreferenceStore commits both changes before the solutions dialog opens.
			new SolutionsDialog(parent.activity).show();
		} catch (final Exception ex) {}
	}

}
