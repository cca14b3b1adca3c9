/*
 * LayoutGameActivity base that, after the normal destroy, unbinds drawables from the subclass's
 * root view and requests garbage collection. Any failure is logged, with the class name.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import android.util.Log;
import android.view.View;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

public abstract class TGBLayoutGameActivity extends LayoutGameActivity {

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			DrawableUnbinder.unbindDrawables(getRootView());
			System.gc();
		}catch (Exception e) {
			Log.e("ACME", "Some Exception occured in unbinding drawables in onDestroy()->"+getClass());
		}
	}
	
	protected abstract View getRootView();
	
}
