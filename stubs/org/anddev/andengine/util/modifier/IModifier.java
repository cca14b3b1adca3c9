// Headless stand-in for the AndEngine GLES1 interface IModifier: a change over time applied to an item.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	boolean isFinished();

	boolean isRemoveWhenFinished();

	/** Advances the modifier and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	public interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
