// Headless stand-in for the AndEngine GLES1 class Sound: a sound effect that keeps its play state; nothing is heard.
package org.anddev.andengine.audio.sound;

public class Sound {
	private boolean playing, paused, looping, released;

	public void play() {
		if (!released) {
			playing = true;
			paused = false;
		}
	}

	public void stop() {
		playing = false;
		paused = false;
	}

	public void pause() {
		if (playing) {
			playing = false;
			paused = true;
		}
	}

	public void resume() {
		if (paused) {
			playing = true;
			paused = false;
		}
	}

	public void setLooping(final boolean pLooping) {
		this.looping = pLooping;
	}

	/** A released sound plays no more. */
	public void release() {
		stop();
		released = true;
	}
}
