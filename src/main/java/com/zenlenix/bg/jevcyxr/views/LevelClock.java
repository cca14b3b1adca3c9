package com.zenlenix.bg.jevcyxr.views;

/**
 * The level flow of the game screen. The level time advances with the engine's scene updates,
 * so stopping the engine stops the time.
 */
public final class LevelClock {

	private final TGBMainGameActivity activity;

	LevelClock(final TGBMainGameActivity activity) {
		this.activity = activity;
	}

	/** Pauses the level: engine updates and sounds stop. */
	public void stop() {
		activity.paused = true;
		activity.getEngine().stop();
		activity.getSoundController().pauseAll();
	}

	public void resume() {
		activity.paused = false;
		activity.getEngine().start();
		activity.getSoundController().resumeAll();
	}

	/** The level time goes back to 0. */
	public void reset() {
		activity.elapsedTime = 0;
	}

	/** Sounds off (the move loop stops). */
	public void stopLevel() {
		activity.getSoundController().pauseAll();
	}

	/** The level has failed unless the board is solved. */
	public void finishLevel() {
		activity.levelFailed = !activity.levelState.isSolved();
	}
}
