/*
 * Timer callback that moves a TilePiece down one row over 76 ticks, turning on every tick. It
 * falls straight for 20 ticks and then also drifts left. On the last tick it snaps into place and
 * calls resolveMove.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class FallTurnCallback implements ITimerCallback {
	// variables
	private TilePiece sprite;

	// constructor
	FallTurnCallback(TilePiece sprite) {
		this.sprite=sprite;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		sprite.frameCount++;
		// Rotation advances every tick: 76 × 1.18421 ≈ 90 degrees. Y gains 76 × 0.6578947 ≈ 50,
		// and the 56 ticks past 20 shift x left by 56 × 0.42857 ≈ 24.
		if (sprite.frameCount > 20) {
			sprite.setPosition(sprite.getX() - 0.42857F,sprite.getY() + 0.6578947F);
			sprite.setRotation(sprite.getRotation() + 1.18421F); // (90 degrees / 76 frames)
		} else {
			sprite.setRotation(sprite.getRotation() + 1.18421F);
			sprite.setPosition(sprite.getX(),sprite.getY() + 0.6578947F);
		}

		// On tick 76, exact y and -90 replace the drifted values. Row++ and direction 2 record the
		// new state before resolveMove.
		if (sprite.frameCount == 76) {
			sprite.setPosition(sprite.getX(),sprite.targetY);
			sprite.setRotation(-90f);
			sprite.scale=sprite.maxScale;
			sprite.width=sprite.shortSize;
			sprite.row++;
			sprite.direction=2;
			sprite.resolveMove();
		}
	}
}
