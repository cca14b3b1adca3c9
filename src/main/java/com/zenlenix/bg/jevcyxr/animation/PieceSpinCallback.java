/*
 * Per-tick callback that turns a piece by -1.18421 degrees and adds 0.6578947 px to its Y, with
 * 0.42857 px added to X after tick 20. At tick 76 (about 50 px and 90 degrees) it sets rotation
 * 90, snaps to targetY, moves down a row, takes max scale and short width, faces 1 and resolves.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class PieceSpinCallback implements ITimerCallback {

	private TilePiece piece;

	PieceSpinCallback(TilePiece piece) {
		this.piece = piece;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		piece.frameCount++;
		if (piece.frameCount > 20) {
			piece.setPosition((piece.getX() + 0.42857f),
					(piece.getY() + 0.6578947f));
			piece.setRotation(piece.getRotation() - 1.18421f);
		} else {
			piece.setRotation(piece.getRotation() - 1.18421f);
			piece.setPosition(piece.getX(), (piece.getY() + 0.6578947f));
		}
		if (piece.frameCount == 76) {
			piece.setRotation(90f);
			piece.setPosition(piece.getX(), piece.targetY);
			piece.row += 1;
			piece.scale = piece.maxScale;
			piece.width = piece.shortSize;
			piece.direction = 1;
			piece.resolveMove();
		}
	}
}
