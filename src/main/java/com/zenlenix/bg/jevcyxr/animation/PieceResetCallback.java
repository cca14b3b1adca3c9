/*
 * Timer callback that releases a row held at a signal. If the grid tile at the piece's row and
 * column has a signal sprite, it clears the signal flag and shows frame 0. It then clears
 * heldAtSignal on every piece of the row, resolves each move, and unregisters the start timer from
 * this piece.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class PieceResetCallback implements ITimerCallback {

	// Instance variable
	private TilePiece piece;

	PieceResetCallback(TilePiece piece) {
		this.piece = piece;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		// Reset signal
		AbstractPiece tile = this.piece.activity.getGrid().tiles[piece.row][piece.column];
		if (tile != null) {
			if (tile instanceof GameTile) {
				if (((GameTile) tile).hasSignal()) {
					if (((GameTile) tile).signalSprite != null) {
						((GameTile) tile).clearSignal();
						((GameTile) tile).signalSprite.setCurrentTileIndex(0);
					}
				}
			}
		}

		// Every piece in the row is released and resolved again.
		for (int i = 0; i < piece.pieceRow.getPieces().length; i++) {
			piece.pieceRow.getPieces()[i].heldAtSignal = false;
			piece.pieceRow.getPieces()[i].resolveMove();
			// Stop the start timer
			piece.unregisterUpdateHandler(piece.startTimer);
		}
	}
}
