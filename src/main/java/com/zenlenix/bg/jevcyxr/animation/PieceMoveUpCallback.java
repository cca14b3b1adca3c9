/*
 * Per-tick callback that lowers a piece's Y by 0.74 px. After tick 30 it also adds 0.3428 px to X
 * and 1.285 degrees of rotation, so 70 ticks turn it about 90 degrees. At tick 100 it snaps to
 * targetY at 90 degrees, takes max scale and short width, moves up one row, faces direction 1 and
 * resolves.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class PieceMoveUpCallback implements ITimerCallback {

	// Instance variable
	private TilePiece piece;

	PieceMoveUpCallback(TilePiece piece) {
		this.piece = piece;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		// Move up, turning after the first 30 frames
		piece.frameCount++;
		if (piece.frameCount > 30) {
			piece.setPosition((piece.getX() + 0.3428f), (piece.getY() - .74f));
			piece.setRotation(piece.getRotation() + 1.285f);
		} else
			piece.setPosition(piece.getX(), (piece.getY() - .74f));

		if (piece.frameCount == 100) {
			piece.setPosition(piece.getX(), piece.targetY);
			piece.setRotation(90f);
			// Scaling
			piece.scale = piece.maxScale;
			piece.width = piece.shortSize;
			piece.row -= 1;
			piece.direction = 1;
			piece.resolveMove();
		}
	}
}
