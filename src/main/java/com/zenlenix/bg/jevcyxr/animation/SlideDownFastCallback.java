package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideDownFastCallback.
 */
final class SlideDownFastCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new slide down fast callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideDownFastCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;
		piece.setPosition(piece.getX(), piece.getY()
				- 0.6578947f);
		// 76 × 0.6578947 = 50 px. The snap to targetY covers the rest of the cell.
		if (piece.frameCount == 76) {
			piece.row--;
			piece.setPosition(piece.getX(), piece.targetY);
			piece.scale = piece.baseScale;
			// Height goes back to 74 so the next vertical move is no longer the short variant.
			piece.height=74f;
			piece.resolveMove();
		}
	}
}
