package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.zenlenix.bg.jevcyxr.refurbished.BufferedAnimatedSprite;

public final class EffectSprite extends AbstractPiece {

	TGBMainGameActivity activity;

	// Instance variable
	private BufferedAnimatedSprite blinkSprite;

	public EffectSprite(float pX, float pY,
			TGBMainGameActivity activityContext, TiledTextureRegion texture) {
		super(pX, pY, texture);
		this.activity = activityContext;
		// Centers the blink frame inside this sprite at (width - tileWidth) / 2. For example, a
		// width of 60 and a tile width of 20 give an offset of 20.
		this.blinkSprite = new BufferedAnimatedSprite(
				this.getWidth() / 2 - activity.getTextures().bombBlastRegion.getTileWidth() / 2,
				this.getHeight() / 2 - activity.getTextures().bombBlastRegion.getTileHeight() / 2,
				activity.getTextures().bombBlastRegion.clone());
		this.attachChild(blinkSprite);
		this.blinkSprite.setVisible(false);
	}

	public final void play() {
		// Show the blink sprite and play its frames once
		this.blinkSprite.setVisible(true);
		// Plays frames 0 to 2 at 100 ms each. When it ends, the listener detaches this whole
		// EffectSprite, not just the blink.
		this.blinkSprite.animate(100, 0, 2, 1, new SpriteAnimationListener(
				this));
	}
}
