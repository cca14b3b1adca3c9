package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideDownCallback.
 */
final class SlideDownCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new slide down callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideDownCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;
		piece.setPosition(piece.getX(), piece.getY()
				- 0.74f);
		// 100 × 0.74 = 74 px, one cell; the snap to targetY removes float drift.
		if (piece.frameCount == 100) {
			piece.row--;
			piece.setPosition(piece.getX(), piece.targetY);
			piece.scale = piece.baseScale;
			// Restoring full height makes the next vertical move choose a full-length callback.
			piece.height=74f;
			piece.resolveMove();
		}
	}
}
