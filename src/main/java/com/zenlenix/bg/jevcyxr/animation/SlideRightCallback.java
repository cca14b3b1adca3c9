package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideRightCallback: right, then a turn down.
 */
final class SlideRightCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideRightCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;

		// The piece moves straight for 30 ticks, then turns for 70: 70 × 1.285 ≈ 90 degrees and 70
		// × 0.3428 ≈ 24 px down, while 100 × 0.74 = 74 px right.
		if (piece.frameCount > 30) {
				piece.setPosition(piece.getX() + 0.74f, piece.getY() + 0.3428f);
			piece.setRotation(piece.getRotation()+1.285f);
		}else{
			piece.setPosition(piece.getX() + 0.74f, piece.getY());
		}
		// height becomes short because the piece now travels down; column and direction must
		// change before resolveMove reads them.
		if (piece.frameCount == 100) {
			piece.setRotation(180);
			piece.setPosition(piece.targetX, piece.getY());
			piece.height=piece.shortSize;
			piece.scale=piece.maxScale;
			piece.column++;
			piece.direction=3;
			piece.resolveMove();
		}
	}
}
