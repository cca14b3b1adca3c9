/*
 * AndEngine scene whose per-frame update adds the elapsed seconds to the activity's elapsedTime
 * and refreshes the HUD when one exists. It calls onLevelComplete whenever the level state reports
 * solved while the game is not paused.
 */
package com.zenlenix.bg.jevcyxr.views;

import org.anddev.andengine.entity.scene.Scene;

public final class GameScene extends Scene {
	
	private TGBMainGameActivity activity;
	
	GameScene(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		activity.elapsedTime += pSecondsElapsed;
		if (activity.hud != null) {
			activity.hud.update();
		}
		if (!activity.paused && activity.levelState.isSolved()) {
			activity.onLevelComplete();
			return;
		}
	}
}
