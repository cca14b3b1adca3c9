/*
 * Entity modifier listener that posts ShowRateDialogRunnable to the UI thread when a modifier
 * finishes. The activity field is package-visible because that runnable reads it through this
 * listener.
 */
package com.zenlenix.bg.jevcyxr.views;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

final class ModifierFinishListener implements IEntityModifierListener {
	final TGBMainGameActivity activity;
	
	ModifierFinishListener(TGBMainGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem){
		activity.runOnUiThread(new ShowRateDialogRunnable(this));
	}
	
	@Override
	public final void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
	}
	
}
