package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.animation.TilePiece;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * A listener that updates the center of the particle emitter.
 * 
 * 
 */
final class ParticleCenterListenerB implements IEntityModifierListener {

	/**
	 * The controller that created it.
	 */
	private BoardTouchController controller;

	/**
	 * The sprite.
	 */
	private final TilePiece sprite;

	/**
	 * Default constructor.
	 * 
	 * @param controller
	 *            the controller
	 * @param tile
	 *            the tile to listen for.
	 */
	ParticleCenterListenerB(final BoardTouchController controller,
			final TilePiece tile) {
		this.controller = controller;
		this.sprite = tile;
	}

	@Override
	public void onModifierFinished(final IModifier<IEntity> arg0, final IEntity arg1) {
		// Only the sprite at index 0 moves the emitter; every other tile does nothing here.
		if (this.sprite.getIndex() == 0) {
			// Local point (36, 26) is taken to scene space and shifted by -5 on both axes; for
			// example a scene point of (200, 120) puts the emitter at (195, 115).
			float[] center = this.sprite.convertLocalToSceneCoordinates(
					36.0F, 26.0F);
			// The emitter of the tile sprite picked by the reversed flag and row index must be a
			// CircleParticleEmitter, or this cast throws.
			CircleParticleEmitter emitter = (CircleParticleEmitter) this.controller.activity
					.getWorld()
					.getSystem(this.sprite.isReversed(),
							this.sprite.pieceRow.rowIndex).getParticleEmitter();
			emitter.setCenter(center[0] - 5.0F, center[1] - 5.0F);
		}
	}

	@Override
	public void
			onModifierStarted(final IModifier<IEntity> arg0, final IEntity arg1) {
		// This is the same placement as on finish, so the emitter sits on the tile at both ends of
		// the modifier.
		if (this.sprite.getIndex() == 0) {
			float[] center = this.sprite.convertLocalToSceneCoordinates(
					36.0F, 26.0F);
			CircleParticleEmitter emitter = (CircleParticleEmitter) this.controller.activity
					.getWorld()
					.getSystem(this.sprite.isReversed(),
							this.sprite.pieceRow.rowIndex).getParticleEmitter();
			emitter.setCenter(center[0] - 5.0F, center[1] - 5.0F);
		}
	}
}
