// Headless stand-in for the AndEngine GLES1 class TMXTiledMap: the map size, tile size and layers of a TMX file.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
	private final int tileColumns, tileRows, tileWidth, tileHeight;
	private final ArrayList<TMXLayer> layers = new ArrayList<TMXLayer>();

	public TMXTiledMap(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		this.tileColumns = pTileColumns;
		this.tileRows = pTileRows;
		this.tileWidth = pTileWidth;
		this.tileHeight = pTileHeight;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return layers;
	}

	void addTMXLayer(final TMXLayer pLayer) {
		layers.add(pLayer);
	}
}
