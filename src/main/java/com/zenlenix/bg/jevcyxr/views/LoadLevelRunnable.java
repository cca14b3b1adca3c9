package com.zenlenix.bg.jevcyxr.views;

/**
 * Runnable wrapper that sets the activity's episode and level and calls startLevel when run.
 */
final class LoadLevelRunnable implements Runnable {
	private TGBMainGameActivity activity;
	private final int episode;
	private final int level;

	LoadLevelRunnable(TGBMainGameActivity activity, int episode, int level) {
		this.activity = activity;
		this.episode = episode;
		this.level = level;
	}

	@Override
	public final void run() {
		activity.episode = episode;
		activity.level = level;
		activity.startLevel();
	}
}
