/*
 * Calls loadLevel on a single game screen for each of 9 episodes of 12 levels, and checks that
 * every board is 6 rows of 8 cells with at least one player train row.
 */
package com.zenlenix.bg.jevcyxr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every level the menu offers loads on the game screen as a 6 x 8 board with a train. */
@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {

	@Test
	public void everyLevelLoads() throws Exception {
		// With no extras the screen starts on episode 1 level 1; each loadLevel call then replaces
		// its scene and textures, and any exception fails the test.
		final TGBMainGameActivity game = Robolectric.buildActivity(TGBMainGameActivity.class)
				.setup().get();
		for (int episode = 1; episode <= 9; episode++) {
			for (int level = 1; level <= 12; level++) {
				final String name = episode + "/" + level;
				game.loadLevel(episode, level);
				assertEquals(name, 6, game.getGrid().tiles.length);
				for (int row = 0; row < 6; row++) {
					assertEquals(name, 8, game.getGrid().tiles[row].length);
				}
				assertFalse(name, game.getWorld().getRows().isEmpty());
			}
		}
	}
}
