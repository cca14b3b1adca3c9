// Headless stand-in for the AndEngine GLES1 class ColorModifier: changes the entity's red, green and blue.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Blends red, green and blue linearly between their start and end values by the eased progress
 * that EntityModifier passes in.
 */
public class ColorModifier extends EntityModifier {
	private final float fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen,
			final float pFromBlue, final float pToBlue) {
		this(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue, null);
	}

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen,
			final float pFromBlue, final float pToBlue, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.fromRed = pFromRed;
		this.toRed = pToRed;
		this.fromGreen = pFromGreen;
		this.toGreen = pToGreen;
		this.fromBlue = pFromBlue;
		this.toBlue = pToBlue;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setColor(span(fromRed, toRed, pPercentage), span(fromGreen, toGreen, pPercentage), span(fromBlue, toBlue, pPercentage));
	}
}
