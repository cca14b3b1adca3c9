// Headless stand-in for the AndEngine GLES1 class TMXLayer: an entity holding a grid of tiles at its position.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.shape.Shape;

public class TMXLayer extends Shape {
	private final int tileColumns, tileRows;
	private final TMXTile[][] tiles;

	public TMXLayer(final TMXTiledMap pTMXTiledMap, final String pName, final int pTileColumns, final int pTileRows) {
		super(0, 0, pTileColumns * pTMXTiledMap.getTileWidth(), pTileRows * pTMXTiledMap.getTileHeight());
		this.tileColumns = pTileColumns;
		this.tileRows = pTileRows;
		this.tiles = new TMXTile[pTileRows][pTileColumns];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row][column] = new TMXTile(0, column, row, pTMXTiledMap.getTileWidth(), pTMXTiledMap.getTileHeight());
			}
		}
	}

	public int getTileColumns() {
		return tileColumns;
	}

	/** The tile at the column and row; an index outside the grid throws ArrayIndexOutOfBoundsException. */
	public TMXTile getTMXTile(final int pTileColumn, final int pTileRow) {
		return tiles[pTileRow][pTileColumn];
	}

	/**
	 * The tile under a scene point, as the engine finds it: the point goes through the layer's own
	 * transformation (convertSceneToLocalCoordinates), then column and row by tile size. Null outside the grid.
	 */
	public TMXTile getTMXTileAt(final float pX, final float pY) {
		final TMXTile first = tiles[0][0];
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		if (local[0] < 0 || local[1] < 0) {
			return null;
		}
		final int column = (int) (local[0] / first.getTileWidth());
		final int row = (int) (local[1] / first.getTileHeight());
		if (column >= tileColumns || row >= tileRows) {
			return null;
		}
		return tiles[row][column];
	}
}
