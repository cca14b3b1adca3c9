/*
 * Shows an alert titled "Error!" with the given message. Its Ok button finishes the given activity
 * through FinishOnClickListener.
 */
package com.zenlenix.bg.jevcyxr.util;

import android.app.Activity;
import android.app.AlertDialog;

public final class ErrorDialog {

	  public static void showErrorDialog(Activity activity,
	                                     String message) {
	    new AlertDialog.Builder(activity)
	        .setTitle("Error!")
	        .setMessage(message)
	        .setPositiveButton("Ok", new FinishOnClickListener(activity))
	        .show();
	  }

	}
