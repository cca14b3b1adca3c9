// Headless stand-in for the AndEngine GLES1 class Shape: a rectangular entity with a size, usable as a touch area.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObject;

public abstract class Shape extends Entity implements Scene.ITouchArea {
	private float width, height;
	private final BufferObject vertexBuffer = new BufferObject();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.width = pWidth;
		this.height = pHeight;
		setRotationCenter(pWidth / 2, pHeight / 2);
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setWidth(final float pWidth) {
		this.width = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.height = pHeight;
	}

	public BufferObject getVertexBuffer() {
		return vertexBuffer;
	}

	/** True when the scene point falls inside the shape, its rotation and scale included. */
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < width && local[1] >= 0 && local[1] < height;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
