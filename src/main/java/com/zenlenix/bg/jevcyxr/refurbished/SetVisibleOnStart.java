/*
 * Modifier listener that sets a TileLabel's background visibility as soon as its modifier starts,
 * so the background is shown before its fade-in runs. Its finish callback does nothing.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

final class SetVisibleOnStart implements IEntityModifierListener {
		
		private TileLabel label;
		private final boolean visible;
		
		SetVisibleOnStart(TileLabel label, boolean visible) {
			this.label = label;
			this.visible = visible;
		}

		@Override
		public final void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
			label.background.setVisible(visible);
		}

		@Override
		public final void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
			
		}
	}
