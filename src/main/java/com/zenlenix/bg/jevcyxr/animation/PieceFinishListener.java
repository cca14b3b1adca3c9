/*
 * Runs when a piece's start delay from PieceRow.startSequence ends: it shows the piece, gives it
 * the row's base direction and resolves its first move. When this piece's getIndex equals the last
 * piece's, a non-reversed row is marked settled, which togglePhase needs before it changes speed.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

final class PieceFinishListener implements IEntityModifierListener {

	// Final variable
	private final int index;
	private PieceRow row;

	PieceFinishListener(PieceRow row, int index) {
		this.row = row;
		this.index = index;
	}

	@Override
	public final void onModifierFinished(
			IModifier<IEntity> pEntityModifier, IEntity pItem) {
		if (row.pieces[index].getIndex() == row.pieces[(row.pieces.length - 1)]
				.getIndex()) {
			// Piece row has settled here
			if (!row.reversed) {
				this.row.settled = true;
			}
		}
		row.pieces[index].setVisible(true);
		// Set base direction
		row.pieces[index].setDirection(row.baseDirection);
		row.pieces[index].resolveMove();
	}

	@Override
	public final void onModifierStarted(
			IModifier<IEntity> pEntityModifier, IEntity pItem) {
	}
}
