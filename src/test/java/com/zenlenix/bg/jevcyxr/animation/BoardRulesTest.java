/*
 * Tests the board rules on a running game screen. Each test either plays a real level or uses
 * board() to swap in hand-made tiles, then drives the board with taps and drags on cells. Trains
 * move only while the main looper is advanced, so runUntil steps it 50 ms at a time until a
 * condition holds or a limit passes. The checks read the touch controller's tile array, the
 * world's train rows and the row, column and position of the lead piece.
 */
package com.zenlenix.bg.jevcyxr.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static com.zenlenix.bg.jevcyxr.GameTestSupport.advance;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.tapCell;

import com.zenlenix.bg.jevcyxr.GameTestSupport;
import com.zenlenix.bg.jevcyxr.data.TileTypeLookup;
import com.zenlenix.bg.jevcyxr.screens.BoardTouchController;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Board rules on the game screen, driven by touches on the render view. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

	private TGBMainGameActivity activity;
	private BoardTouchController grid;

	@Test
	public void playLevelByFlippingTheJunction() {
		activity = GameTestSupport.startGame(1, 3);
		grid = activity.getGrid();
		tap(1, 2); // the junction to the curve down; straight on runs into a mountain
		tap(1, 0); // the start station
		// The head is the first piece of the first player row, and its row and column fields
		// follow it across the board.
		final TilePiece head = activity.getWorld().getRows().get(0).getPieces()[0];
		// Being solved is not enough on its own; the loop also waits for the head to reach column
		// 4, where it must be on row 3 after the curve down.
		assertTrue(runUntil(() -> grid.isSolved() && head.column == 4, 20000));
		assertEquals(3, head.row);
		// The board is not stopped, so no crash ended the run.
		assertFalse(grid.isStopped());
	}

	@Test
	public void exitTable() {
		// right, left, down, up exit of ids 1 to 9
		final int[][] exits = { { 0, 0, 4, 3 }, { 2, 1, 0, 0 }, { 2, 1, 4, 3 }, { 0, 4, 0, 2 }, { 4, 0, 0, 1 },
				{ 0, 3, 2, 0 }, { 3, 0, 1, 0 }, { 3, 4, 1, 2 }, { 4, 3, 2, 1 } };
		// Row id - 1 of the table holds the expected exits. For id 3 that is right 2, left 1, down
		// 4, up 3. Ids 0 and 10, just outside 1 to 9, have no type.
		for (int id = 1; id <= 9; id++) {
			final TileType t = TileTypeLookup.lookup(id);
			assertEquals(id, t.getId());
			assertArrayEquals("id " + id, exits[id - 1],
					new int[] { t.getRightExit(), t.getLeftExit(), t.getDownExit(), t.getUpExit() });
		}
		assertNull(TileTypeLookup.lookup(0));
		assertNull(TileTypeLookup.lookup(10));
	}

	@Test
	public void turnedTileAndMovedTileCompleteTheRoute() {
		// Read by the field list above board(): "1 0 2 0 0 0 0 1 1 2" is a type-2 cell at row 1,
		// column 0 with piece 1, direction 1 and count 2; "2 2 2 0 0 1" is a rotatable type-2
		// cell; "5 5 6 …" ends in movable 1; "2 3 1 0 0 0 1" has finish 1.
		board("1 0 2 0 0 0 0 1 1 2", "1 1 2", "1 2 5", "2 2 2 0 0 1", "5 5 6 0 0 0 0 0 0 0 0 0 0 0 1", "3 3 7",
				"2 3 1 0 0 0 1");
		// The tile is kept before the drag so that assertSame can show the same object moved, not
		// a new tile.
		final GameTile movable = (GameTile) grid.tiles[5][5];
		tap(2, 2); // left-right -> top-bottom
		assertEquals(1, ((GameTile) grid.tiles[2][2]).getTileType(0).getId());
		drag(5, 5, 3, 2); // right-top curve into the gap
		assertSame(movable, grid.tiles[3][2]);
		// The drag also empties the source cell.
		assertNull(grid.tiles[5][5]);
		tap(1, 0);
		final TilePiece head = activity.getWorld().getRows().get(0).getPieces()[0];
		// The head has to reach row 2, column 3, the finish cell.
		assertTrue(runUntil(() -> grid.isSolved() && head.row == 2, 20000));
		assertEquals(3, head.column);
		assertFalse(grid.isStopped());
	}

	@Test
	public void trainTurningUpThenRightEndsInTheRow() {
		// The start at (3,0) leads up from row 3 to row 2 at column 1, then right to the finish at
		// (2,3).
		board("3 0 2 0 0 0 0 1 1 1", "3 1 7", "2 1 4", "2 2 2", "2 3 2 0 0 0 1");
		tap(3, 0);
		final TilePiece head = activity.getWorld().getRows().get(0).getPieces()[0];
		assertTrue(runUntil(() -> grid.isSolved() && head.column == 3, 20000));
		// The head's y must equal the top of cell (2,3) in scene terms (tile y plus layer y), so a
		// train that turned up and then right ends aligned with the row.
		assertEquals(cell(2, 3).getTileY() + activity.getBoardMap().getTileLayer().getY(), head.getY(), 0.01f);
	}

	@Test
	public void signalHoldsFlagSlowsTunnelCarries() {
		// Row 0 runs past a signal at column 1 (field 13), a flag at column 3 (field 12) and a
		// shape-1 tunnel at column 4. The other shape-1 tunnel is at (4,5) and leads on to the
		// finish at (4,6).
		board("0 0 2 0 0 0 0 1 1 1", "0 1 2 0 0 0 0 0 0 0 0 0 0 1", "0 2 2", "0 3 2 0 0 0 0 0 0 0 0 0 1",
				"0 4 2 0 0 0 0 0 0 0 1 1", "4 5 2 0 0 0 0 0 2 0 1 1", "4 6 2 0 0 0 1");
		final GameTile signal = (GameTile) grid.tiles[0][1];
		// Setting the signal before the start makes the train stop in front of it.
		tap(0, 1);
		assertTrue(signal.isSignalOn());
		tap(0, 0);
		final TilePiece head = activity.getWorld().getRows().get(0).getPieces()[0];
		assertTrue(runUntil(() -> head.column == 1, 5000));
		final float x = head.getX();
		// 1.5 s with no movement shows that the set signal holds the train.
		run(1500);
		assertEquals("held at the set signal", x, head.getX(), 0.01f);
		// The signal clears without another touch within 3 s, and the train moves on.
		assertTrue(runUntil(() -> head.getX() > x + 10, 3000));
		assertFalse(signal.isSignalOn());
		// Move intervals are compared exactly: 0.02 while on the flag, and 0.01 once the train is
		// past it.
		assertTrue("slowed on the flag", runUntil(() -> head.getMoveInterval() == 0.02f, 5000));
		assertTrue("speed back once the train is past", runUntil(() -> head.getMoveInterval() == 0.01f, 8000));
		assertTrue(runUntil(() -> grid.isSolved() && head.column == 6, 20000));
		assertEquals(4, head.row); // out of the tunnel of the same shape
	}

	@Test
	public void opponentLeavesAtADeadEndPlayerTrainCrashes() {
		// An opponent (piece 2) starts on row 5 on a two-cell track ending at column 1. The
		// player's row 0 ends at column 4 with no finish cell.
		board("0 0 2 0 0 0 0 1 1 1", "0 1 2", "0 2 2", "0 3 2", "0 4 2", "5 0 2 0 0 0 0 2 1 1", "5 1 2");
		// The world's reversed rows hold the opponent trains, which beginRound starts on each
		// clock tick once the player's train runs.
		final PieceRow opponent = activity.getWorld().getReversedRows().get(0);
		tap(0, 0); // the opponent starts with the round
		final TilePiece head = activity.getWorld().getRows().get(0).getPieces()[0];
		// The opponent reaching its own dead end sets ready but does not stop the board; only the
		// player's later dead end at column 4 does.
		assertTrue(runUntil(() -> opponent.ready, 4000));
		assertFalse(grid.isStopped());
		assertTrue(runUntil(grid::isStopped, 8000));
		assertEquals(4, head.column);
		final float x = head.getX();
		run(2000);
		// After the crash the head does not move for 2 s, and the board stays unsolved.
		assertEquals(x, head.getX(), 0.01f);
		assertFalse(grid.isSolved());
	}

	@Test
	public void trainsMeetingHeadOnCrash() {
		// Both trains are on row 2: one starts at column 0 with direction 1, the other at column 7
		// with direction 2, on the same straight track.
		board("2 0 2 0 0 0 0 1 1 1", "2 1 2", "2 2 2", "2 3 2", "2 4 2", "2 5 2", "2 6 2", "2 7 2 0 0 0 0 1 2 1");
		tap(2, 0);
		final TilePiece a = activity.getWorld().getRows().get(0).getPieces()[0];
		final TilePiece b = activity.getWorld().getRows().get(1).getPieces()[0];
		assertTrue(runUntil(grid::isStopped, 15000));
		// A column below 6 for one and above 1 for the other rules out either train reaching the
		// far side, so the stop came from beginRound's collision check between rows.
		assertTrue("crashed into each other, not at an edge", a.column < 6 && b.column > 1);
	}

	@Test
	public void bombRemovesATileButNotATunnel() {
		// Cell (5,1) is a plain tile; (4,1) is a shape-1 tunnel.
		board("5 1 2", "4 1 2 0 0 0 0 0 0 0 1 1");
		final GameTile tile = (GameTile) grid.tiles[5][1];
		// Bombs go on column 0 of rows 5 and 4 and are each dragged one cell right, onto the plain
		// tile and onto the tunnel.
		final EffectSprite bomb = bomb(5, 0), other = bomb(4, 0);
		drag(5, 0, 5, 1);
		drag(4, 0, 4, 1);
		// One second lets both drops take effect before the checks.
		run(1000);
		// The plain tile leaves the board, the scene and the touch areas, and its bomb goes with
		// it; the tunnel stays, and its bomb is still attached.
		assertNull(grid.tiles[5][1]);
		assertNull(tile.getParent());
		assertNull(bomb.getParent());
		assertFalse(activity.getGameScene().getTouchAreas().contains(tile));
		assertTrue(grid.tiles[4][1] instanceof GameTile);
		assertTrue(other.getParent() != null);
	}

	// cells "row col type1 type2 frame rotatable finish piece direction count tunnel shape flag signal
	// movable", missing values 0
	private void board(final String... cells) {
		// Level 1-1 supplies the camera, scene and layers; then the board and both train lists are
		// emptied, so only the given cells take part.
		activity = GameTestSupport.startGame(1, 1);
		grid = activity.getGrid();
		grid.clearBoard();
		for (final PieceRow row : activity.getWorld().getRows()) {
			row.ready = true;
		}
		for (final PieceRow row : activity.getWorld().getReversedRows()) {
			row.ready = true;
		}
		activity.getWorld().getRows().clear();
		activity.getWorld().getReversedRows().clear();
		for (final String cell : cells) {
			// Arrays.copyOf pads the parsed numbers with zeros up to 15 fields, so a short string
			// such as "1 1 2" leaves every later field 0.
			final int[] a = Arrays.copyOf(Arrays.stream(cell.split(" ")).mapToInt(Integer::parseInt).toArray(), 15);
			// Field values of 1 become true. The two arguments after signal are always 0 and false
			// here.
			grid.tiles[a[0]][a[1]] = new GameTile(activity, cell(a[0], a[1]), a[2], a[3], a[4], a[5] == 1,
					a[6] == 1, a[7], a[8], a[9], a[10] == 1, a[11], a[12] == 1, a[13] == 1, 0, false, a[14] == 1);
			// Tiles go into layer 2 of the scene's 9 layers, the same layer bomb() uses.
			activity.getGameScene().getChild(2).attachChild(grid.tiles[a[0]][a[1]]);
		}
	}

	private EffectSprite bomb(final int r, final int c) {
		// The bomb sits at the cell's top-left corner in scene terms (tile position plus layer
		// offset) and uses a clone of the bomb region.
		final EffectSprite bomb = new EffectSprite(cell(r, c).getTileX() + activity.getBoardMap().getTileLayer().getX(),
				cell(r, c).getTileY() + activity.getBoardMap().getTileLayer().getY(), activity,
				activity.getTextures().bombRegion.clone());
		grid.tiles[r][c] = bomb;
		activity.getGameScene().getChild(2).attachChild(bomb);
		return bomb;
	}

	/**
	 * getTMXTile takes the column first, the reverse of the row-first order these helpers use.
	 */
	private TMXTile cell(final int r, final int c) {
		return activity.getBoardMap().getTileLayer().getTMXTile(c, r);
	}

	private void tap(final int r, final int c) {
		tapCell(activity, r, c);
	}

	private void drag(final int r, final int c, final int r2, final int c2) {
		GameTestSupport.drag(activity, r, c, r2, c2);
	}

	private static void run(final long ms) {
		advance(ms);
	}

	private static boolean runUntil(final BooleanSupplier done, final long ms) {
		// The condition is checked every 50 ms of looper time, so a limit of 20000 allows at most
		// 400 steps; the final check reports whether it held when the loop ended.
		for (long t = 0; t < ms && !done.getAsBoolean(); t += 50) {
			run(50);
		}
		return done.getAsBoolean();
	}
}
