// Headless stand-in for the AndEngine GLES1 class MusicManager: nothing is played, so it holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
