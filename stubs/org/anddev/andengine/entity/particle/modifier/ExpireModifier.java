// Headless stand-in for the AndEngine GLES1 class ExpireModifier: a particle dies after its lifetime.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ExpireModifier implements IParticleModifier {
	private final float lifeTime;

	public ExpireModifier(final float pLifeTime) {
		this.lifeTime = pLifeTime;
	}

	public void onInitializeParticle(final Particle pParticle) {
	}

	public void onUpdateParticle(final Particle pParticle) {
		if (pParticle.getLifeTime() >= lifeTime) {
			pParticle.setDead(true);
		}
	}
}
