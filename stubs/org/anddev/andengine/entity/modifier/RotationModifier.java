// Headless stand-in for the AndEngine GLES1 class RotationModifier: turns the entity from one angle to another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Sets the rotation linearly between two angles by the eased progress. A null listener or ease
 * function means no listener and the default ease.
 */
public class RotationModifier extends EntityModifier {
	private final float fromRotation, toRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEntityModifierListener pListener) {
		this(pDuration, pFromRotation, pToRotation, pListener, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.fromRotation = pFromRotation;
		this.toRotation = pToRotation;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setRotation(span(fromRotation, toRotation, pPercentage));
	}
}
