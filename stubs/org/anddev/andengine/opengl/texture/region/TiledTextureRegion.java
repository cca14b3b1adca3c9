// Headless stand-in for the AndEngine GLES1 class TiledTextureRegion: a region split into columns x rows tiles, with a current tile.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
	private final int tileColumns, tileRows;
	private int currentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
			final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.tileColumns = pTileColumns;
		this.tileRows = pTileRows;
	}

	public int getTileWidth() {
		return getWidth() / tileColumns;
	}

	public int getTileHeight() {
		return getHeight() / tileRows;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	/**
	 * Any index is stored without a check, where AndEngine also moves the texture coordinates to
	 * that tile.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.currentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(getTexture(), getTexturePositionX(), getTexturePositionY(), getWidth(), getHeight(), tileColumns, tileRows);
	}
}
