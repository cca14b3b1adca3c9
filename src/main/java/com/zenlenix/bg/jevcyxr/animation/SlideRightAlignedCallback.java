package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideRightAlignedCallback: straight right over one cell.
 */
final class SlideRightAlignedCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideRightAlignedCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;
		piece.setPosition(piece.getX() + 0.74f, piece.getY());
		// 100 × 0.74 = 74 px, one cell; the snap to targetX removes float drift.
		if (piece.frameCount == 100) {
			piece.column++;
			piece.setPosition(piece.targetX, piece.getY());
			piece.scale = piece.baseScale;
			// Restoring full width makes the next horizontal move choose a full-length callback.
			piece.width=74f;
			piece.resolveMove();
		}
	}
}
