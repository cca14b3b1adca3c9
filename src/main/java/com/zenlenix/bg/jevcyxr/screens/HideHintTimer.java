/*
 * Timer callback that hides a hint text together with its target sprite when the timer it is
 * registered with fires.
 */
package com.zenlenix.bg.jevcyxr.screens;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.text.Text;

import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;

final class HideHintTimer implements ITimerCallback {

	private final Text hint;
	private final RegionSprite target;
	private HudScene parent;

	HideHintTimer(final HudScene hudScene, final Text hint,
			final RegionSprite target) {
		this.parent = hudScene;
		this.hint = hint;
		this.target = target;
	}

	/**
	 * Both are hidden in the same call, so the sprite is not left on screen without its hint;
	 * nothing here shows them again.
	 */
	@Override
	public void onTimePassed(final TimerHandler timerHandler) {
		this.hint.setVisible(false);
		this.target.setVisible(false);
	}

	
	
}
