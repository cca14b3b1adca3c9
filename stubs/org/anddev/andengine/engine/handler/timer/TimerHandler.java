// Headless stand-in for the AndEngine GLES1 class TimerHandler: fires its callback each time its interval has passed.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float timerSeconds;
	private float secondsElapsed;
	private boolean autoReset;
	private boolean callbackTriggered;
	private final ITimerCallback callback;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.timerSeconds = pTimerSeconds;
		this.autoReset = pAutoReset;
		this.callback = pTimerCallback;
	}

	public void setTimerSeconds(final float pTimerSeconds) {
		this.timerSeconds = pTimerSeconds;
	}

	public void setAutoReset(final boolean pAutoReset) {
		this.autoReset = pAutoReset;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (callbackTriggered) {
			return;
		}
		secondsElapsed += pSecondsElapsed;
		// A repeating timer fires once for every whole interval that has passed; reset() ends the run.
		while (!callbackTriggered && secondsElapsed >= timerSeconds) {
			if (autoReset) {
				secondsElapsed -= timerSeconds;
			} else {
				callbackTriggered = true;
			}
			callback.onTimePassed(this);
			if (timerSeconds <= 0) {
				break;
			}
		}
	}

	@Override
	public void reset() {
		callbackTriggered = false;
		secondsElapsed = 0;
	}
}
