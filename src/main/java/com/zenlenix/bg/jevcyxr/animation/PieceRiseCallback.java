/*
 * Per-tick callback that adds 0.74 px to a piece's Y. After tick 30 it also adds 0.3428 px to X
 * and removes 1.285 degrees of rotation. At tick 100 it snaps to targetY, moves down one row,
 * takes max scale and short width, faces direction 1 and resolves, leaving the rotation as it is.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class PieceRiseCallback implements ITimerCallback {

	// Instance variable
	private TilePiece piece;

	PieceRiseCallback(TilePiece piece) {
		this.piece = piece;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		piece.frameCount++;
		if (piece.frameCount > 30) {
			piece.setPosition((piece.getX() + 0.3428f), (piece.getY() + 0.74f));
			piece.setRotation(piece.getRotation() - 1.285f);
		} else
			piece.setPosition(piece.getX(), (piece.getY() + 0.74f));
		if (piece.frameCount == 100) {
			piece.setPosition(piece.getX(), piece.targetY);
			piece.row += 1;
			piece.scale = piece.maxScale;
			piece.width = piece.shortSize;
			piece.direction = 1;
			piece.resolveMove();
		}
	}
}
