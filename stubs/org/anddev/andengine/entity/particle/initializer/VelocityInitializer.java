// Headless stand-in for the AndEngine GLES1 class VelocityInitializer: gives each new particle a random velocity in a range.
package org.anddev.andengine.entity.particle.initializer;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;

public class VelocityInitializer implements IParticleInitializer {
	private static final Random RANDOM = new Random();
	private final float minVelocityX, maxVelocityX, minVelocityY, maxVelocityY;

	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.minVelocityX = pMinVelocityX;
		this.maxVelocityX = pMaxVelocityX;
		this.minVelocityY = pMinVelocityY;
		this.maxVelocityY = pMaxVelocityY;
	}

	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setVelocity(minVelocityX + RANDOM.nextFloat() * (maxVelocityX - minVelocityX),
				minVelocityY + RANDOM.nextFloat() * (maxVelocityY - minVelocityY));
	}
}
