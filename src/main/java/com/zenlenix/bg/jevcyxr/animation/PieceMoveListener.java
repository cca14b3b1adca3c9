/*
 * Runs when a piece's delay ends after PieceRow.alignToMatch has placed it on a matching tunnel
 * tile. It sets the piece's direction to swapDirection of the tile's direction (for example, 3
 * gives 4), then its target column, clears dropping, shows it, and sets its row just before
 * resolving its next move.
 */
package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

final class PieceMoveListener implements IEntityModifierListener {

	// Final variable
	private final GameTile tile;
	private final int index, targetColumn, targetRow;
	private PieceRow row;

	PieceMoveListener(PieceRow row, int index, GameTile tile,
			int targetColumn, int targetRow) {
		this.row = row;
		this.index = index;
		this.tile = tile;
		this.targetColumn = targetColumn;
		this.targetRow = targetRow;
	}

	@Override
	public final void onModifierFinished(
			IModifier<IEntity> pEntityModifier, IEntity pItem) {
		row.pieces[index].setDirection(PieceRow.swapDirection(tile.direction));
		row.pieces[index].setColumn(this.targetColumn);
		row.pieces[index].clearDropping();
		row.pieces[index].setVisible(true);
		row.pieces[index].setRow(targetRow);

		row.pieces[index].resolveMove();
	}

	@Override
	public final void onModifierStarted(
			IModifier<IEntity> pEntityModifier, IEntity pItem) {
	}
}
