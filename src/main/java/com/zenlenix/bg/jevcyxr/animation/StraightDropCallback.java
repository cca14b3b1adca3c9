/*
 * Timer callback that drops a TilePiece straight down one row over 100 ticks without rotating it.
 * It then resets scale and height and calls resolveMove.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class StraightDropCallback implements ITimerCallback {
	// variables
	private TilePiece sprite;

	// constructor
	StraightDropCallback(TilePiece sprite) {
		this.sprite=sprite;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		sprite.frameCount++;
		sprite.setPosition(sprite.getX(),sprite.getY() + 0.74F);
		// 100 ticks × 0.74 gives a 74-unit drop, the same figure assigned to height below. TargetY
		// then replaces the accumulated float y.
		if (sprite.frameCount == 100) {
			sprite.setPosition(sprite.getX(),sprite.targetY);
			sprite.scale=sprite.baseScale;
			sprite.height= 74f;
			sprite.row++;
			sprite.resolveMove();
		}
	}
}
