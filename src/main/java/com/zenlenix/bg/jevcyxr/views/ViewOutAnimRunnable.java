/*
 * Runnable that plays the bg_anim_out animation on the activity's panelView and attaches
 * AnimationEndListener, which hides the panel and shows the ad when the animation ends.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenlenix.bg.jevcyxr.R;

final class ViewOutAnimRunnable implements Runnable {
	final TGBMainGameActivity activity;

	ViewOutAnimRunnable(final TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final Animation animOut = AnimationUtils.loadAnimation(activity, R.anim.bg_anim_out);
		activity.panelView.startAnimation(animOut);
		animOut.setAnimationListener(new AnimationEndListener(this));
	}
}
