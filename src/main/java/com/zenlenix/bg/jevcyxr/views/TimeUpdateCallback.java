/*
 * Timer callback that runs each time the timer fires. It calls beginRound once time has started
 * and the level has not failed, and refreshes the HUD after the engine's first 2 seconds. It shows
 * elapsedTime rounded, so 12.6 appears as Time:13.
 */
package com.zenlenix.bg.jevcyxr.views;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.text.ChangeableText;

final class TimeUpdateCallback implements ITimerCallback {
	private final ChangeableText timeText;
	private TGBMainGameActivity activity;
	
	TimeUpdateCallback(final TGBMainGameActivity activity, final ChangeableText timeText) {
		this.activity = activity;
		this.timeText = timeText;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		try {
			if (activity.elapsedTime > 0 && !activity.levelFailed) {
				activity.beginRound();
			}
			if (activity.getEngine().getSecondsElapsedTotal() > 2 && activity.hud != null) {
				activity.hud.refresh();
			}
			timeText.setText("Time:" + Math.round(activity.elapsedTime));
		} catch (final Exception e) {
		}
	}
}
