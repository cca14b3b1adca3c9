/*
 * Timer callback that hides a label text and its target sprite together once its timer fires, in
 * the same way as HideHintTimer.
 */
package com.zenlenix.bg.jevcyxr.screens;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.text.Text;

import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;

final class HideLabelTimer implements
		ITimerCallback {

	private final Text label;
	private final RegionSprite target;
	private HudScene parent;

	HideLabelTimer(final HudScene parent, final Text label,
			final RegionSprite target) {
		this.parent = parent;
		this.label = label;
		this.target = target;
	}

	/**
	 * Only visibility changes, so the label and sprite stay in the scene and can be made visible
	 * again later.
	 */
	public void onTimePassed(
			final TimerHandler timerHandler) {
		this.label.setVisible(false);
		this.target.setVisible(false);
	}
}
