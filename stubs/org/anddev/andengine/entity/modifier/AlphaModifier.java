// Headless stand-in for the AndEngine GLES1 class AlphaModifier: fades the entity's alpha.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float fromAlpha, toAlpha;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.fromAlpha = pFromAlpha;
		this.toAlpha = pToAlpha;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setAlpha(span(fromAlpha, toAlpha, pPercentage));
	}
}
