package com.zenlenix.bg.jevcyxr.screens;

import android.content.DialogInterface;

import com.zenlenix.bg.jevcyxr.pricing.PriceTable;
import com.zenlenix.bg.jevcyxr.views.SolutionsDialog;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	private GameScene parent;

	ConfirmDialogListener(final GameScene scene) {
		this.parent = scene;
	}

	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {
		try {
			// The unlock key is the pack id followed by the level id as text; pack 2 and level 7
			// give "27".
			parent.activity.getPlayerData()
					.addPurchasedSolution(String.valueOf(parent.activity.getPackId())
							+ parent.activity.getLevelId());
			// pay for the solution with diodes
			parent.activity.getPlayerData().addDiodes(
					-PriceTable
							.getSolutionPrice(parent.activity.getPackId()));
			// Both changes are saved before the solutions dialog opens.
			parent.activity.saveGame();
			new SolutionsDialog(parent.activity).show();
		} catch (final Exception ex) {}
	}

}
