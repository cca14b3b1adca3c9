/*
 * Click listener for an info dialog: pressing its button opens the dialog for buying diodes on the
 * HUD scene's activity.
 */
package com.zenlenix.bg.jevcyxr.screens;

import android.content.DialogInterface;

import com.zenlenix.bg.jevcyxr.views.BuyDiodesDialog;

final class InfoDialogListener implements
		DialogInterface.OnClickListener {

	private HudScene parent;

	InfoDialogListener(final HudScene scene) {
		this.parent = scene;
	}

	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {
		try {
			new BuyDiodesDialog(parent.activity)
					.show();
		} catch (final Exception ex) {}
	}

	}
