// Headless stand-in for the AndEngine GLES1 interface ITimerCallback.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
