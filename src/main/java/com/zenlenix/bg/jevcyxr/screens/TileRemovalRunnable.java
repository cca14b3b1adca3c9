package com.zenlenix.bg.jevcyxr.screens;

/**
 * Removes the drop target from the scene and the tile from the board.
 * 
 * 
 */
final class TileRemovalRunnable implements Runnable {

	private final int row;
	private final int column;
	private BoardTouchController controller;

	/**
	 * @param controller
	 *            the controller that created it.
	 * @param r
	 *            the row
	 * @param c
	 *            the column
	 */
	TileRemovalRunnable(final BoardTouchController controller, final int r,
			final int c) {
		this.controller = controller;
		row = r;
		column = c;
	}

	@Override
	public final void run() {
		this.controller.dropTarget.setVisible(false);
		this.controller.dropTarget.detachSelf();
		// The cell is cleared before onTileRemoved runs, so the callback sees the board without
		// this tile. The selection is cleared last.
		this.controller.tiles[row][column] = null;
		BoardTouchController.onTileRemoved(this.controller);
		this.controller.selectedTile = null;
	}
}
