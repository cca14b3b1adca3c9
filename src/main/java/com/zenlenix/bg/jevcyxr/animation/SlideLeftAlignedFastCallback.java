package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideLeftAlignedFastCallback: straight left over the short rest of a cell.
 */
final class SlideLeftAlignedFastCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideLeftAlignedFastCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;
		piece.setPosition(piece.getX() - 0.6578947f, piece.getY());
		// 76 × 0.6578947 = 50 px. The snap to targetX covers the rest of the cell.
		if (piece.frameCount == 76) {
			piece.column--;
			piece.setPosition(piece.targetX, piece.getY());
			piece.scale = piece.baseScale;
			// Width goes back to 74 so the next horizontal move is no longer the short variant.
			piece.width=74f;
			piece.resolveMove();
		}
	}
}
