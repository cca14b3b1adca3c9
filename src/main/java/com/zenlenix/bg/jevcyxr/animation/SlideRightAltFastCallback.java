package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideRightAltFastCallback: right over the short rest of a cell, turning up.
 */
final class SlideRightAltFastCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideRightAltFastCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;

		// The piece rotates on all 76 ticks (≈ 90 degrees) and drifts up on ticks 21–76 (56 ×
		// 0.42857 ≈ 24 px); 76 × 0.6578947 = 50 px right.
		if (piece.frameCount > 20) {
				piece.setPosition(piece.getX() + 0.6578947f, piece.getY() - 0.42857f);
			piece.setRotation(piece.getRotation()-1.18421f);
		}else{
			piece.setRotation(piece.getRotation()-1.18421f);
			piece.setPosition(piece.getX() + 0.6578947f, piece.getY());
		}
		// The snap to targetX removes drift. column and the new up direction must be set before
		// resolveMove looks up the next tile.
		if (piece.frameCount == 76) {
			piece.setRotation(0);
			piece.setPosition(piece.targetX, piece.getY());
			piece.height=piece.shortSize;
			piece.scale=piece.maxScale;
			piece.column++;
			piece.direction=4;
			piece.resolveMove();
		}
	}
}
