package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * A sub-animation, to control the fast type arc motion of the tile.
 * 
 * 
 */
final class FastArcTimer implements ITimerCallback {

	/**
	 * The sprite in the animation.
	 */
	private TilePiece sprite;

	FastArcTimer(TilePiece sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void onTimePassed(TimerHandler timerHandler) {
		// The tile turns from the start and begins dropping after 20 frames
		this.sprite.frameCount += 1;
		// The turn runs on every frame: 76 x 1.18421 is about 90 degrees, and 76 x 0.6578947 is
		// about 50 units left.
		if (this.sprite.frameCount <= 20) {
			sprite.setRotation(sprite.getRotation() - 1.18421F);
			sprite.setPosition(sprite.getX() - 0.6578947F,
					sprite.getY());
		} else {
			// Frames 21 to 76 are 56 drop steps: 56 x 0.42857 is about 24 units down.
			sprite.setPosition(sprite.getX() - 0.6578947F,
					sprite.getY() + 0.42857F);
			sprite.setRotation(sprite.getRotation() - 1.18421F);
		}

		// Frame 76 ends the arc; the float steps are replaced by exact values before the move is
		// resolved.
		if (this.sprite.frameCount == 76) {
			this.sprite.setRotation(180);
			this.sprite.setPosition(this.sprite.targetX,
					this.sprite.getY());
			this.sprite.height = this.sprite.shortSize;
			this.sprite.scale = this.sprite.maxScale;
			this.sprite.column -= 1;
			this.sprite.direction = 3;
			this.sprite.resolveMove();
		}

	}

}
