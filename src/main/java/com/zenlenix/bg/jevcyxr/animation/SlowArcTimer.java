package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * A sub-animation, to control the slow type arc motion of the tile.
 * 
 * 
 */
final class SlowArcTimer implements ITimerCallback {

	/**
	 * The sprite in the animation.
	 */
	private TilePiece sprite;

	SlowArcTimer(TilePiece sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		// The tile moves straight for 30 frames, then drops and turns
		sprite.frameCount += 1;
		// From frame 31 to frame 100 the tile takes 70 drop steps: 70 x 0.3428 is about 24 units
		// down and 70 x 1.285 about 90 degrees of turn.
		if (sprite.frameCount > 30) {
			sprite.setPosition(sprite.getX() - 0.74F,
					sprite.getY() + 0.3428F);
			sprite.setRotation(sprite.getRotation() - 1.2850F);
		} else {
			sprite.setPosition(sprite.getX() - 0.74F,
					sprite.getY());
		}

		// On the last frame the per-tick float steps are replaced by exact final values.
		if (sprite.frameCount == 100) {
			sprite.setRotation(180);
			sprite.setPosition(sprite.targetX, sprite.getY());
			sprite.height = sprite.shortSize;
			sprite.scale = sprite.maxScale;
			sprite.column -= 1;
			sprite.direction = 3;
			sprite.resolveMove();
		}
	}
}
