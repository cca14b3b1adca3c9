// Headless stand-in for the AndEngine GLES1 class ScaleModifier: scales the entity from one factor to another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Sets one uniform scale between two factors by the eased progress.
 */
public class ScaleModifier extends EntityModifier {
	private final float fromScale, toScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromScale, pToScale, null, pEaseFunction);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.fromScale = pFromScale;
		this.toScale = pToScale;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setScale(span(fromScale, toScale, pPercentage));
	}
}
