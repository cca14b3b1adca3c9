/*
 * When run, detaches the EffectSprite that owns the given animation listener from its parent
 * entity.
 */
package com.zenlenix.bg.jevcyxr.animation;

final class DetachRunnable implements Runnable {

	private SpriteAnimationListener listener;

	DetachRunnable(SpriteAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.owner.detachSelf();
	}
}
