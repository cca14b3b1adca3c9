/*
 * Timer callback that carries a TilePiece one row up (row-1) while turning it. Each tick moves it
 * 0.74 up, and past tick 30 also 0.3428 left with 1.285 degrees of counter-rotation. The scheduler
 * resets frameCount to 0 before registering it.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideDownRotateCallback.
 */
final class SlideDownRotateCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new slide down rotate callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideDownRotateCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;

		if (piece.frameCount > 30) {
				piece.setPosition(piece.getX() - 0.3428f, piece.getY() - 0.74f);
			piece.setRotation(piece.getRotation()-1.285f);
		}else{
			piece.setPosition(piece.getX(), piece.getY()
					- 0.74f);
		}
		// By tick 100 the piece has moved 100 × 0.74 = 74 in y and turned 70 × 1.285 = 89.95
		// degrees. y and rotation are then set exactly, and resolveMove unregisters this timer.
		if (piece.frameCount == 100) {
			piece.setRotation(-90);
			piece.setPosition(piece.getX(), piece.targetY);
			piece.scale = piece.maxScale;
			piece.width=piece.shortSize;
			piece.row--;
			piece.direction=2;
			piece.resolveMove();

		}
	}
}
