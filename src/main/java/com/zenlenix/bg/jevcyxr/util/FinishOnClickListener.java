/*
 * Dialog click listener that finishes the activity it was built with, whichever button index is
 * clicked. ErrorDialog attaches it to its Ok button.
 */
package com.zenlenix.bg.jevcyxr.util;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

	  private final Activity activity;

	  FinishOnClickListener(Activity activity) {
	    this.activity = activity;
	  }

	  @Override
	  public void onClick(DialogInterface dialogInterface, int i) {
	    activity.finish();
	  }

	}
