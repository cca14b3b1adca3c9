// Headless stand-in for the AndEngine GLES1 particle AlphaModifier: fades a particle between two points of its life.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaModifier implements IParticleModifier {
	private final float fromAlpha, toAlpha, fromTime, toTime;

	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		this.fromAlpha = pFromAlpha;
		this.toAlpha = pToAlpha;
		this.fromTime = pFromTime;
		this.toTime = pToTime;
	}

	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setAlpha(fromAlpha);
	}

	public void onUpdateParticle(final Particle pParticle) {
		final float t = pParticle.getLifeTime();
		if (t >= fromTime && t <= toTime && toTime > fromTime) {
			pParticle.setAlpha(fromAlpha + (toAlpha - fromAlpha) * (t - fromTime) / (toTime - fromTime));
		}
	}
}
