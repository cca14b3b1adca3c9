/*
 * Timer callback that turns off particle spawning on the world's particle system when it fires. It
 * reaches the world through the activity of the ParticleEffect it holds.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class ParticleStopCallback implements ITimerCallback {

	private ParticleEffect particleEffect;

	ParticleStopCallback(ParticleEffect particleEffect) {
		this.particleEffect = particleEffect;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		particleEffect.activity.getWorld().getParticleSystem().setParticlesSpawnEnabled(false);
	}
}
