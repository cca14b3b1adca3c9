// Headless stand-in for the AndEngine GLES1 class Camera: the visible rectangle of the scene.
package org.anddev.andengine.engine.camera;

public class Camera {
	private float minX, maxX, minY, maxY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.minX = pX;
		this.maxX = pX + pWidth;
		this.minY = pY;
		this.maxY = pY + pHeight;
	}

	public float getMinX() {
		return minX;
	}

	public float getMinY() {
		return minY;
	}

	public float getWidth() {
		return maxX - minX;
	}

	public float getHeight() {
		return maxY - minY;
	}

	public float getCenterX() {
		return (minX + maxX) / 2;
	}

	public float getCenterY() {
		return (minY + maxY) / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dx = pCenterX - getCenterX(), dy = pCenterY - getCenterY();
		minX += dx;
		maxX += dx;
		minY += dy;
		maxY += dy;
	}

	/** Called once per engine tick, after the scene. */
	public void onUpdate(final float pSecondsElapsed) {
	}
}
