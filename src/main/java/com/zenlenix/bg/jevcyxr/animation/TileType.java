package com.zenlenix.bg.jevcyxr.animation;

/**
 * The track of a tile: its id (as GameTextures.getTrackRegion names it) and the exit code a train
 * takes for each direction it enters moving in; 0 means there is no way through.
 */
public final class TileType {

	private final int id;
	private final int rightExit, leftExit, downExit, upExit;

	public TileType(int id, int rightExit, int leftExit, int downExit, int upExit) {
		this.id = id;
		this.rightExit = rightExit;
		this.leftExit = leftExit;
		this.downExit = downExit;
		this.upExit = upExit;
	}

	public final int getId() {
		return id;
	}

	/** Moving right: 2 straight, 3 turn up, 4 turn down. */
	public final int getRightExit() {
		return rightExit;
	}

	/** Moving left: 1 straight, 3 turn up, 4 turn down. */
	public final int getLeftExit() {
		return leftExit;
	}

	/** Moving down: 4 straight, 1 turn left, 2 turn right. */
	public final int getDownExit() {
		return downExit;
	}

	/** Moving up: 3 straight, 1 turn left, 2 turn right. */
	public final int getUpExit() {
		return upExit;
	}
}
