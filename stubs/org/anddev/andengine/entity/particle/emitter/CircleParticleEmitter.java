// Headless stand-in for the AndEngine GLES1 class CircleParticleEmitter: particles appear at random inside a circle.
package org.anddev.andengine.entity.particle.emitter;

import java.util.Random;

public class CircleParticleEmitter implements IParticleEmitter {
	private static final Random RANDOM = new Random();
	private float centerX, centerY;
	private final float radiusX, radiusY;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		this(pCenterX, pCenterY, pRadius, pRadius);
	}

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
		this.centerX = pCenterX;
		this.centerY = pCenterY;
		this.radiusX = pRadiusX;
		this.radiusY = pRadiusY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.centerX = pCenterX;
		this.centerY = pCenterY;
	}

	public void getPositionOffset(final float[] pOffset) {
		final double angle = RANDOM.nextDouble() * 2 * Math.PI;
		final double distance = Math.sqrt(RANDOM.nextDouble());
		pOffset[0] = centerX + (float) (Math.cos(angle) * distance) * radiusX;
		pOffset[1] = centerY + (float) (Math.sin(angle) * distance) * radiusY;
	}
}
