// Headless stand-in for the AndEngine GLES1 interface IParticleEmitter: where new particles appear.
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes the position of the next particle into pOffset[0] and pOffset[1]. */
	void getPositionOffset(float[] pOffset);
}
