package com.zenlenix.bg.jevcyxr.screens;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * A listener that spins the pieces of the first row when a shuffle starts and
 * hands over to the pause dialog runnable when it finishes.
 * 
 * 
 */
final class ShuffleListener implements IEntityModifierListener {
	
	/**
	 * The boardtouchcontroller that instantiated this.
	 */
	final BoardTouchController controller;

	/**
	 * Default constructor.
	 * 
	 * @param controller
	 *            the controller.
	 */
	ShuffleListener(final BoardTouchController controller) {
		this.controller = controller;
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> arg0,
			final IEntity aArg1) {
		// The runnable may show a dialog, so it is posted to the UI thread instead of running on
		// the modifier's thread.
		this.controller.activity.runOnUiThread(new PauseDialogRunnable(this));
	}

	@Override
	public final void onModifierStarted(final IModifier<IEntity> arg0,
			final IEntity aArg1) {
		// Only the first row spins. Its length is read again on every pass.
		for (int j = 0; j < this.controller.activity.getWorld().getRows()
                .get(0).getPieces().length; j += 1) {
			// Neighbouring pieces spin in opposite directions: even indexes by 30, odd indexes by
			// -30.
			if (j % 2 == 0) {
				this.controller.animateTile(this.controller.activity
						.getWorld().getRows().get(0).getPieces()[j], 30);
			} else {
				this.controller.animateTile(this.controller.activity
						.getWorld().getRows().get(0).getPieces()[j], -30);
			}
		}
	}
}
