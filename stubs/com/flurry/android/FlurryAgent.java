// Stand-in for the Flurry analytics agent: events are only logged.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void onEvent(final String eventId) {
		Log.i("FlurryAgent", "event: " + eventId);
	}
}
