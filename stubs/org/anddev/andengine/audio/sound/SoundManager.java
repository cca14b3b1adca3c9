// Headless stand-in for the AndEngine GLES1 class SoundManager: nothing is played, so it holds nothing.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
