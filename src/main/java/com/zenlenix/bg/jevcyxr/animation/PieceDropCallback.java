/*
 * Per-tick callback that adds 0.6578947 px to a piece's Y. On tick 76, about 50 px in all, it
 * snaps the piece to targetY, restores its base scale, sets its height to 74, moves it down one
 * row and resolves its next move.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class PieceDropCallback implements ITimerCallback {

	// Instance variable
	private TilePiece piece;

	PieceDropCallback(TilePiece piece) {
		this.piece = piece;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		piece.frameCount++;
		piece.setPosition(piece.getX(), (piece.getY() + 0.6578947f));
		if (piece.frameCount == 76) {
			piece.setPosition(piece.getX(), piece.targetY);
			// Scaling
			piece.scale = piece.baseScale;
			piece.height = 74;
			piece.row += 1;
			piece.resolveMove();
		}
	}
}
