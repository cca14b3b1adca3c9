/*
 * Plain holder for a move count and a two-dimensional array of pieces; setTiles stores the given
 * array reference and getTiles returns that same reference.
 */
package com.zenlenix.bg.jevcyxr.animation;

public final class BoardState {

	// Instance variable
	private int moveCount;
	private AbstractPiece[][] tiles;

	public final void setMoveCount(int moveCount) {
		this.moveCount = moveCount;
	}

	public final void setTiles(AbstractPiece[][] tiles) {
		this.tiles = tiles;
	}

	public final AbstractPiece[][] getTiles() {
		return tiles;
	}

	public final int getMoveCount() {
		return moveCount;
	}
}
