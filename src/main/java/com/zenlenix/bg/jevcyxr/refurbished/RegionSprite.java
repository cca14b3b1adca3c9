package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite that shows one texture region, at the region's size or at the size given.
 */
public class RegionSprite extends Sprite {

	public RegionSprite(final float x, final float y, final TextureRegion region) {
		super(x, y, region);
	}

	public RegionSprite(final float x, final float y, final float width, final float height,
			final TextureRegion region) {
		super(x, y, width, height, region);
	}

}
