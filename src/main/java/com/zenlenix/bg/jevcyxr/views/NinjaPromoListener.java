package com.zenlenix.bg.jevcyxr.views;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Promo button of the exit dialog: opens that game's store page, or shows a toast when nothing
 * handles it, and closes the dialog.
 */
final class NinjaPromoListener implements View.OnClickListener {

	private final Dialog dialog;
	private TGBMainMenu menu;

	NinjaPromoListener(final TGBMainMenu parent, final Dialog dialog) {
		menu = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		try {
			menu.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.zenlenix.nd")));
		} catch (Exception e) {
			Toast.makeText(menu, "This functionality in not supported in your device", Toast.LENGTH_SHORT).show();
			Log.e("Exception", e.getMessage() + "");
		}
	}
}
