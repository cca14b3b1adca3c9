// Headless stand-in for the AndEngine GLES1 class AnimatedSprite: a tiled sprite whose frames advance with the engine tick.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private long[] frameDurations;
	private int[] frames;
	private int loopsLeft;
	private int frame;
	private long frameMillis;
	private boolean animationRunning;
	private IAnimationListener animationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		final int count = pLastTileIndex - pFirstTileIndex + 1;
		final long[] durations = new long[count];
		final int[] tiles = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDurationEach;
			tiles[i] = pFirstTileIndex + i;
		}
		return animate(durations, tiles, pLoopCount, pAnimationListener);
	}

	/**
	 * Shows the given tiles in turn, each for its duration in milliseconds. The sequence plays pLoopCount times
	 * (at least once; LOOP_CONTINUOUS for ever); when it ends the listener's onAnimationEnd is called.
	 */
	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		// Unlike AndEngine, which throws IllegalArgumentException, this does not check that
		// pFrameDurations and pFrames have equal length.
		this.frameDurations = pFrameDurations;
		this.frames = pFrames;
		this.loopsLeft = pLoopCount < 0 ? LOOP_CONTINUOUS : Math.max(1, pLoopCount);
		this.animationListener = pAnimationListener;
		this.frame = 0;
		this.frameMillis = 0;
		this.animationRunning = pFrames.length > 0;
		if (animationRunning) {
			setCurrentTileIndex(pFrames[0]);
		}
		return this;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!animationRunning) {
			return;
		}
		frameMillis += Math.round(pSecondsElapsed * 1000);
		while (animationRunning && frameMillis >= frameDurations[frame]) {
			frameMillis -= frameDurations[frame];
			frame++;
			if (frame >= frames.length) {
				frame = 0;
				if (loopsLeft != LOOP_CONTINUOUS && --loopsLeft == 0) {
					animationRunning = false;
					if (animationListener != null) {
						animationListener.onAnimationEnd(this);
					}
					return;
				}
			}
			setCurrentTileIndex(frames[frame]);
			if (frameDurations[frame] <= 0) {
				break;
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
