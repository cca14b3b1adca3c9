// Headless stand-in for the AndEngine GLES1 class SequenceEntityModifier: runs its modifiers one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Runs its children in order within each step, handing the leftover seconds to the next child, and
 * finishes after the last one.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		super(0, pListener, null);
		this.modifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		onStarted(pItem);
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].onUpdate(pSecondsElapsed - used, pItem);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		if (current >= modifiers.length) {
			onFinished(pItem);
		}
		return used;
	}
}
