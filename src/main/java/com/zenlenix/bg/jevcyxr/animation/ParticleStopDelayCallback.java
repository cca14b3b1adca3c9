/*
 * Timer callback whose body is the same as ParticleStopCallback's: when it fires, it disables
 * particle spawning on the world's particle system through the held ParticleEffect's activity.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class ParticleStopDelayCallback implements ITimerCallback {

	private ParticleEffect particleEffect;

	ParticleStopDelayCallback(ParticleEffect particleEffect) {
		this.particleEffect = particleEffect;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		particleEffect.activity.getWorld().getParticleSystem().setParticlesSpawnEnabled(false);
	}
}
