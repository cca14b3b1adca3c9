package com.zenlenix.bg.jevcyxr.data;

import com.zenlenix.bg.jevcyxr.animation.TileType;

/**
 * The track types by id: 1 top-bottom, 2 left-right, 3 crossing, 4 right-bottom, 5 left-bottom,
 * 6 right-top, 7 left-top, 8 left-top + right-bottom, 9 left-bottom + right-top.
 */
public final class TileTypeLookup {

	// id, right exit, left exit, down exit, up exit
	private static final TileType[] TYPES = {
			new TileType(1, 0, 0, 4, 3),
			new TileType(2, 2, 1, 0, 0),
			new TileType(3, 2, 1, 4, 3),
			new TileType(4, 0, 4, 0, 2),
			new TileType(5, 4, 0, 0, 1),
			new TileType(6, 0, 3, 2, 0),
			new TileType(7, 3, 0, 1, 0),
			new TileType(8, 3, 4, 1, 2),
			new TileType(9, 4, 3, 2, 1) };

	private TileTypeLookup() {
	}

	/** Returns the type of ids 1 to 9, null for any other id. */
	public static TileType lookup(int id) {
		return (id >= 1 && id <= TYPES.length) ? TYPES[id - 1] : null;
	}
}
