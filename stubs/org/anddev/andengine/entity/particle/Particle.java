// Headless stand-in for the AndEngine GLES1 class Particle: a sprite that moves with its velocity and ages.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Each update ages the sprite by the step and moves it by its velocity times the step. Only
 * setDead marks it dead.
 */
public class Particle extends Sprite {
	private float velocityX, velocityY;
	private float lifeTime;
	private boolean dead;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.velocityX = pVelocityX;
		this.velocityY = pVelocityY;
	}

	public float getLifeTime() {
		return lifeTime;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(final boolean pDead) {
		this.dead = pDead;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		lifeTime += pSecondsElapsed;
		setPosition(getX() + velocityX * pSecondsElapsed, getY() + velocityY * pSecondsElapsed);
	}
}
