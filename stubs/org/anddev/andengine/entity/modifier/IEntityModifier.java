// Headless stand-in for the AndEngine GLES1 interface IEntityModifier.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	public interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
