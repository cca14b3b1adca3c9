/*
 * Faster counterpart, picked when the piece's height is below 74. It runs 76 ticks of 0.6578947 up
 * (about 50 in total) with 1.18421 degrees of counter-rotation every tick, plus 0.42857 left per
 * tick after tick 20.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideDownSpinCallback.
 */
final class SlideDownSpinCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new slide down spin callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideDownSpinCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;

		if (piece.frameCount > 20) {
				piece.setPosition(piece.getX() - 0.42857f, piece.getY() - 0.6578947f);
			piece.setRotation(piece.getRotation()-1.18421f);
		}else{
			piece.setRotation(piece.getRotation()-1.18421f);
			piece.setPosition(piece.getX(), piece.getY()
					- 0.6578947f);
		}
		// At tick 76 the rotation sum is 76 × 1.18421 ≈ 90 and the x shift 56 × 0.42857 ≈ 24. The
		// values are set exactly, the piece moves to row-1 facing direction 2, and resolveMove
		// picks the next step.
		if (piece.frameCount == 76) {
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
