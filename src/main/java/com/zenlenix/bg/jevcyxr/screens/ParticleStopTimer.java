/*
 * Timer callback that switches off particle spawning in the particle system of the TouchSprite's
 * owner when its timer fires.
 */
package com.zenlenix.bg.jevcyxr.screens;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class ParticleStopTimer implements
		 ITimerCallback {

	private TouchSprite parent;

	ParticleStopTimer(final TouchSprite touchSprite) {
		this.parent = touchSprite;
	}

	@Override
	public void onTimePassed(final TimerHandler timerHandler) {
		// Only new spawns are switched off here; the particle system itself stays attached.
		parent.owner.particleSystem.setParticlesSpawnEnabled(false);
	}
	
}
