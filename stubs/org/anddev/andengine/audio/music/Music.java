// Headless stand-in for the AndEngine GLES1 class Music: a music track that keeps its play state; nothing is heard.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean playing, looping, released;

	public void play() {
		if (!released) {
			playing = true;
		}
	}

	public void stop() {
		playing = false;
	}

	public void pause() {
		playing = false;
	}

	public void resume() {
		play();
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(final boolean pLooping) {
		this.looping = pLooping;
	}

	/** A released track plays no more. */
	public void release() {
		playing = false;
		released = true;
	}
}
