// Headless stand-in for the AndEngine GLES1 class TouchEvent: a touch in scene coordinates.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	private float x, y;
	private int action;

	/**
	 * A new event is built on every call, where AndEngine takes events from a pool.
	 */
	public static TouchEvent obtain(final float pX, final float pY, final int pAction) {
		final TouchEvent event = new TouchEvent();
		event.x = pX;
		event.y = pY;
		event.action = pAction;
		return event;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAction() {
		return action;
	}
}
