package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.refurbished.BufferedAnimatedSprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** The Class AbstractPiece.
 */
public abstract class AbstractPiece extends BufferedAnimatedSprite {

	/**
	 * Instantiates a new abstract piece.
	 * 
	 * @param pX
	 *            the x
	 * @param pY
	 *            the y
	 * @param pTiledTextureRegion
	 *            the tiled texture region
	 */
	public AbstractPiece(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		// Grid cells are read as this type; resolveMove acts only on those that are GameTile.
		super(pX, pY, pTiledTextureRegion);
	}

}
