/*
 * Timer callback that moves a TilePiece up one row over 76 ticks, turning on every tick. It rises
 * straight for the first 20 ticks, then also drifts right. It mirrors FallTurnCallback, with the x
 * and y steps reversed.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class RiseTurnCallback implements ITimerCallback {
	// variables
	private TilePiece sprite;

	// constructor
	RiseTurnCallback(TilePiece sprite) {
		this.sprite=sprite;
	}

	// methods
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		sprite.frameCount++;
		// 76 ticks × 1.18421 ≈ 90 degrees of turn. Y decreases by 76 × 0.6578947 ≈ 50, and ticks
		// 21 to 76 move x right by 56 × 0.42857 ≈ 24.
		if (sprite.frameCount > 20) {
			sprite.setPosition(sprite.getX() + 0.42857F,sprite.getY() - 0.6578947F);
			sprite.setRotation(sprite.getRotation() + 1.18421F); // (90 degrees / 76 frames)
		} else {
			sprite.setRotation(sprite.getRotation() + 1.18421F);
			sprite.setPosition(sprite.getX(),sprite.getY() - 0.6578947F);
		}

		// Runs once, on the exact frame; targetY and 90 replace the drifted values.
		if (sprite.frameCount == 76) {
			sprite.setPosition(sprite.getX(),sprite.targetY);
			sprite.setRotation(90);
			sprite.scale=sprite.maxScale;
			sprite.width=sprite.shortSize;
			// Row is decremented and direction set to 1 here, the opposite of the falling
			// callbacks' row++ and direction 2, before resolveMove reads them.
			sprite.row--;
			sprite.direction=1;
			sprite.resolveMove();
		}
	}
}
