// Headless stand-in for the AndEngine GLES1 class TMXTile: one cell of a TMX layer.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTile {
	private final int tileColumn, tileRow, tileWidth, tileHeight;
	private int globalTileID;

	public TMXTile(final int pGlobalTileID, final int pTileColumn, final int pTileRow, final int pTileWidth, final int pTileHeight) {
		this.globalTileID = pGlobalTileID;
		this.tileColumn = pTileColumn;
		this.tileRow = pTileRow;
		this.tileWidth = pTileWidth;
		this.tileHeight = pTileHeight;
	}

	public int getTileColumn() {
		return tileColumn;
	}

	public int getTileRow() {
		return tileRow;
	}

	/** The cell's left edge, relative to its layer. */
	public int getTileX() {
		return tileColumn * tileWidth;
	}

	public int getTileY() {
		return tileRow * tileHeight;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public void setGlobalTileID(final int pGlobalTileID) {
		this.globalTileID = pGlobalTileID;
	}
}
