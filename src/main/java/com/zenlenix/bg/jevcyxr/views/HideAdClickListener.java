/*
 * Click handler that hides the main ad layout by setting it GONE; AnimationEndListener is the code
 * here that makes it visible again after the panel slides out.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenlenix.bg.jevcyxr.R;

final class HideAdClickListener implements View.OnClickListener {
	private TGBMainGameActivity activity;
	
	HideAdClickListener(TGBMainGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		final RelativeLayout rl = (RelativeLayout) activity.findViewById(R.id.main_adView);
		rl.setVisibility(View.GONE);
	}
}
