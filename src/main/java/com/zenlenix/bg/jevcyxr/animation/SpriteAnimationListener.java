/*
 * Listener that EffectSprite passes to its blast animation. When the animation ends, it posts a
 * DetachRunnable to the update thread, so the whole EffectSprite is detached there and not inside
 * the animation callback.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class SpriteAnimationListener implements IAnimationListener {

	// Final variable
	final EffectSprite owner;

	SpriteAnimationListener(EffectSprite owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		// Detach later
		owner.activity.runOnUpdateThread(new DetachRunnable(this));
	}
}
