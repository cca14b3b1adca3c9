// Headless stand-in for the AndEngine GLES1 class ParticleSystem: while spawning is on, adds particles at its emitter at a rate.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Each update steps the live particles and runs their modifiers, dropping dead ones. While
 * spawning is enabled, it then accrues a random rate between the bounds times the step, and spawns
 * whole particles at the emitter offset up to the maximum, running initializers and then modifiers
 * on each new particle.
 */
public class ParticleSystem extends Entity {
	private static final Random RANDOM = new Random();
	private final IParticleEmitter particleEmitter;
	private final float rateMinimum, rateMaximum;
	private final int particlesMaximum;
	private final TextureRegion textureRegion;
	private final ArrayList<IParticleInitializer> initializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> modifiers = new ArrayList<IParticleModifier>();
	private final ArrayList<Particle> particles = new ArrayList<Particle>();
	private boolean particlesSpawnEnabled = true;
	private float particlesDue;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.particleEmitter = pParticleEmitter;
		this.rateMinimum = pRateMinimum;
		this.rateMaximum = pRateMaximum;
		this.particlesMaximum = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
	}

	public IParticleEmitter getParticleEmitter() {
		return particleEmitter;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.particlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		initializers.add(pParticleInitializer);
	}

	public void removeParticleInitializer(final IParticleInitializer pParticleInitializer) {
		initializers.remove(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		modifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (int i = particles.size() - 1; i >= 0; i--) {
			final Particle particle = particles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier modifier : modifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				particles.remove(i);
			}
		}
		if (particlesSpawnEnabled) {
			particlesDue += pSecondsElapsed * (rateMinimum + RANDOM.nextFloat() * (rateMaximum - rateMinimum));
			final float[] position = new float[2];
			while (particlesDue >= 1 && particles.size() < particlesMaximum) {
				particlesDue -= 1;
				particleEmitter.getPositionOffset(position);
				final Particle particle = new Particle(position[0], position[1], textureRegion);
				for (final IParticleInitializer initializer : initializers) {
					initializer.onInitializeParticle(particle);
				}
				for (final IParticleModifier modifier : modifiers) {
					modifier.onInitializeParticle(particle);
				}
				particles.add(particle);
			}
			particlesDue = Math.min(particlesDue, 1);
		}
	}
}
