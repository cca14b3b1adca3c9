/*
 * Timer callback that moves a TilePiece down one row over 100 ticks. It goes straight down for the
 * first 30 ticks, then drifts left while turning. On the last tick it snaps into place and calls
 * resolveMove.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class DiveTurnCallback implements ITimerCallback {
	// variables
	private TilePiece sprite;

	// constructor
	DiveTurnCallback(TilePiece sprite) {
		this.sprite=sprite;
	}
	// methods

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		sprite.frameCount++;
		// Ticks 31 to 100 are 70 steps: 70 × 1.285 ≈ 90 degrees of turn and 70 × 0.3428 ≈ 24 units
		// left, while y gains 0.74 on every tick, 74 over all 100.
		if (sprite.frameCount > 30) {
			sprite.setPosition(sprite.getX() - 0.3428F,sprite.getY() + 0.74F);
			sprite.setRotation(sprite.getRotation() + 1.285F); // (90 degrees / 70 frames)
		} else {
			sprite.setPosition(sprite.getX(),sprite.getY() + 0.74F);
		}

		// Equality makes this block run only on the tick the count reaches 100. Exact values
		// replace the drifted y and rotation, and row and direction are updated before resolveMove
		// reads them.
		if (sprite.frameCount == 100) {
			sprite.setRotation(-90);
			sprite.setPosition(sprite.getX(),sprite.targetY);

			sprite.scale=sprite.maxScale;
			sprite.width=sprite.shortSize;
			sprite.row++;
			sprite.direction=2;
			sprite.resolveMove();
		}
	}

}
