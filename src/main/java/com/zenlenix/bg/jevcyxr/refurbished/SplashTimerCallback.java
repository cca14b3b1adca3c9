package com.zenlenix.bg.jevcyxr.refurbished;

import android.content.Intent;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 *
 * Simple processor that starts the baseActivity or class set for this Splash
 * and finishes the Splash.
 * 
 */

final class SplashTimerCallback implements ITimerCallback {
	private TGBBaseSplash splash;
	
	SplashTimerCallback(TGBBaseSplash splash) {
		this.splash = splash;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// The target is started before the splash finishes, so back does not return to the splash.
		splash.startActivity(new Intent(splash, splash.getTargetActivity()));
		splash.finish();	
	}
}
