package com.zenlenix.bg.jevcyxr.animation;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A board cell that holds a mountain or a tree: it shows, but no track runs through it.
 */
public final class StaticBlock extends AbstractPiece {

	public StaticBlock(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
}
