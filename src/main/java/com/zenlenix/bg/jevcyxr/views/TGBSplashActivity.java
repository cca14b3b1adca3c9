package com.zenlenix.bg.jevcyxr.views;

import android.app.Activity;

import com.zenlenix.bg.jevcyxr.refurbished.TGBBaseSplash;

/**
 * The launcher: the splash screen, then the main menu.
 */
public final class TGBSplashActivity extends TGBBaseSplash {

	@Override
	protected Class<? extends Activity> getTargetActivity() {
		return TGBMainMenu.class;
	}
}
