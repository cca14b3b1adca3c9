package com.zenlenix.bg.jevcyxr.refurbished;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Lets go of the drawables of a view tree, so a closed screen or dialog frees its bitmaps.
 */
public final class DrawableUnbinder {

	private DrawableUnbinder() {
	}

	/**
	 * Clears the background and its callback of the view and of every view below it, and removes
	 * the children of each group that allows it (an AdapterView does not). A null view is ignored.
	 */
	public static void unbindDrawables(final View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
			view.setBackgroundDrawable(null);
		}
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}
}
