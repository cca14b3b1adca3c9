// Stand-in for the Heyzap social SDK: loading is only logged.
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public final class HeyzapLib {

	private HeyzapLib() {
	}

	public static void load(final Context context) {
		Log.i("HeyzapLib", "load: " + context.getPackageName());
	}
}
