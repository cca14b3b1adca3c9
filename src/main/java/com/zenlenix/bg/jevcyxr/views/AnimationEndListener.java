/*
 * Reacts to the end of the panel's slide-out animation started by ViewOutAnimRunnable. It shows
 * the ad layout, hides the panel and, for two episode and level pairs, opens the bonus round
 * through the activity.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zenlenix.bg.jevcyxr.R;

final class AnimationEndListener implements Animation.AnimationListener {

	private ViewOutAnimRunnable parent;
	
	AnimationEndListener(ViewOutAnimRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		final RelativeLayout rl = (RelativeLayout) parent.activity.findViewById(R.id.main_adView);
		rl.setVisibility(View.VISIBLE);
		parent.activity.panelView.setVisibility(View.GONE);
		// The bonus round opens only after episode 1 level 5 or episode 3 level 7. Every other
		// pair just leaves the ad visible and the panel gone.
		if ((parent.activity.episode == 1 && parent.activity.level == 5) || (parent.activity.episode == 3 && parent.activity.level == 7)) {
			parent.activity.showBonusRound();
			return;
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
		// ignore
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
		// ignore
	}
}
