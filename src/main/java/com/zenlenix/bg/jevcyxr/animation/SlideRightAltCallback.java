package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** The Class SlideRightAltCallback: right, then a turn up.
 */
final class SlideRightAltCallback implements ITimerCallback {
	
	/** The piece. */
	private TilePiece piece;
	
	/**
	 * Instantiates a new callback.
	 * 
	 * @param piece
	 *            the piece
	 */
	SlideRightAltCallback(TilePiece piece){
		this.piece = piece;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.engine.handler.timer.ITimerCallback#onTimePassed(org.anddev.andengine.engine.handler.timer.TimerHandler)
	 */
	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		piece.frameCount++;

		// The piece moves straight for 30 ticks, then turns for 70: 70 × 1.285 ≈ 90 degrees and 70
		// × 0.3428 ≈ 24 px up, while 100 × 0.74 = 74 px right.
		if (piece.frameCount > 30) {
				piece.setPosition(piece.getX() + 0.74f, piece.getY() - 0.3428f);
			piece.setRotation(piece.getRotation()-1.285f);
		}else{
			piece.setPosition(piece.getX() + 0.74f, piece.getY());
		}
		// height becomes short because the piece now travels up; column and direction must change
		// before resolveMove reads them.
		if (piece.frameCount == 100) {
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
