package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.zenlenix.bg.jevcyxr.refurbished.BufferedAnimatedSprite;

public final class EffectSprite extends AbstractPiece {

	TGBMainGameActivity activity;

	// Instance variable
	private BufferedAnimatedSprite blastSprite;

	public EffectSprite(float pX, float pY,
			TGBMainGameActivity activityContext, TiledTextureRegion texture) {
		super(pX, pY, texture);
		this.activity = activityContext;
		// Centers the blast frame inside this sprite at (width - tileWidth) / 2. For example, a
		// width of 60 and a tile width of 20 give an offset of 20.
		this.blastSprite = new BufferedAnimatedSprite(
				this.getWidth() / 2 - activity.getTextures().bombBlastRegion.getTileWidth() / 2,
				this.getHeight() / 2 - activity.getTextures().bombBlastRegion.getTileHeight() / 2,
				activity.getTextures().bombBlastRegion.clone());
		this.attachChild(blastSprite);
		this.blastSprite.setVisible(false);
	}

	public final void play() {
		// Show the blast sprite and play its frames once
		this.blastSprite.setVisible(true);
		// Plays frames 0 to 2 at 100 ms each. When it ends, the listener detaches this whole
		// EffectSprite, not just the blast.
		this.blastSprite.animate(100, 0, 2, 1, new SpriteAnimationListener(
				this));
	}
}
