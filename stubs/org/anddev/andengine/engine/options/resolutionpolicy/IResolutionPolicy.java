// Headless stand-in for the AndEngine GLES1 interface IResolutionPolicy: no surface is sized, so it has no members.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
