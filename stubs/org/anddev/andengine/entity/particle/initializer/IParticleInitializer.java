// Headless stand-in for the AndEngine GLES1 interface IParticleInitializer: sets up each new particle.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleInitializer {
	void onInitializeParticle(Particle pParticle);
}
