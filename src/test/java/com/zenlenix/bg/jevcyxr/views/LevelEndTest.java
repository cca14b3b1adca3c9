/*
 * Plays levels to their end on a running game screen and checks what follows: the level-complete
 * and fail dialogs and their buttons, the unlocked level and episode in the preferences, the score
 * and best score, and the rate and like prompts. run() touches a start cell and lets 30 s of
 * looper time pass, then picks the last dialog that is not an AlertDialog, so prompts shown on top
 * are skipped.
 */
package com.zenlenix.bg.jevcyxr.views;

import static com.zenlenix.bg.jevcyxr.GameTestSupport.advance;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.startGame;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.screens.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How a level ends: all trains in, a crash, and the progress and score rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	/**
	 * Writes to the same preferences the screens read.
	 */
	private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

	/**
	 * Touches the start station and lets the trains run until the level ends; returns the last
	 * level-complete or fail dialog (prompts may follow it).
	 */
	private static Dialog run(final TGBMainGameActivity game, final int row, final int col) {
		tapCell(game, row, col);
		advance(30000);
		Dialog last = null;
		// AlertDialogs are passed over so that prompts do not replace the result; last keeps the
		// latest other dialog in the shown list.
		for (final Dialog dialog : ShadowDialog.getShownDialogs()) {
			last = dialog instanceof AlertDialog ? last : dialog;
		}
		return last;
	}

	private static String text(final Dialog dialog, final int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Episode 1 level 12 is solved by turning (2,2) twice and flipping the junction (5,5). */
	private static Dialog solveLevel12(final TGBMainGameActivity game) {
		// Each tap gets 1.5 s before the next one, and then the train is started from (0,0).
		for (final int[] cell : new int[][] { { 2, 2 }, { 2, 2 }, { 5, 5 } }) {
			tapCell(game, cell[0], cell[1]);
			advance(1500);
		}
		return run(game, 0, 0);
	}

	@Test
	public void allTrainsInCompletesTheLevelAndNextLoadsTheFollowingOne() {
		final TGBMainGameActivity game = startGame(1, 1);
		final Dialog done = run(game, 2, 1);
		assertTrue(done instanceof LevelCompleteDialog && done.isShowing());
		// The unlocked level was 1, the default, which equals the level played, so onLevelComplete
		// raised it to 2.
		assertEquals(2, prefs.getIntPrefOrOne("LEVELS1"));
		assertEquals(text(done, R.id.txt_Score), "" + prefs.getIntPref("SCORE11"));
		// On a first play the score and the best score are equal.
		assertEquals(text(done, R.id.txt_Score), text(done, R.id.txt_bestScore));
		done.findViewById(R.id.btn_Next).performClick();
		assertFalse(done.isShowing());
		assertEquals(2, game.getLevel());
		assertFalse(game.levelFinished);
		// Level 2 has a tile at (1,1) and none at (2,1), which shows the board changed.
		assertTrue(game.getGrid().tiles[1][1] != null && game.getGrid().tiles[2][1] == null);
	}

	@Test
	public void nextAfterLevel12ClearsTheEpisode() {
		final TGBMainGameActivity game = startGame(1, 12);
		final Dialog done = solveLevel12(game);
		assertTrue(done instanceof LevelCompleteDialog);
		done.findViewById(R.id.btn_Next).performClick();
		// Next after level 12 raises EPISODES from 1 to 2, shows the cleared toast and closes the
		// screen.
		assertEquals(2, prefs.getIntPrefOrOne("EPISODES"));
		assertEquals("You have cleared all levels of Episode 1", ShadowToast.getTextOfLatestToast());
		assertFalse(done.isShowing());
		assertTrue(game.isFinishing());
	}

	@Test
	public void aCrashShakesTheCameraThenOffersTryAgainAndSkip() {
		// Level 3 is the highest unlocked, so skipping from it later unlocks level 4.
		prefs.putIntPref(3, "LEVELS1");
		final TGBMainGameActivity game = startGame(1, 3);
		// the junction (1,2) is left straight: the train runs into the block at (1,5)
		tapCell(game, 1, 0);
		// Waits up to 300 steps of 50 ms (15 s) for the crash.
		for (int i = 0; i < 300 && !game.getGrid().isStopped(); i++) {
			advance(50);
		}
		assertTrue(game.getGrid().isStopped());
		advance(100);
		// Shortly after the crash, the camera centre is away from (400, 240), the middle of the
		// 800 x 480 view, and no dialog is up yet.
		assertTrue(game.getGameCamera().getCenterX() != 400 || game.getGameCamera().getCenterY() != 240);
		assertNull(ShadowDialog.getLatestDialog());
		// After 3.5 s more, the fail dialog is up and the camera is back at x 400.
		advance(3500);
		final Dialog failed = ShadowDialog.getLatestDialog();
		assertTrue(failed instanceof LevelFailDialog && failed.isShowing());
		assertTrue(game.levelFailed);
		assertEquals(400, game.getGameCamera().getCenterX(), 0f);
		failed.findViewById(R.id.btn_try_again).performClick();
		assertEquals(3, game.getLevel());
		assertFalse(game.levelFailed);
		// The retried level crashes again from (1,0), and Skip moves on to level 4.
		run(game, 1, 0).findViewById(R.id.btn_skip_level).performClick();
		assertEquals(4, prefs.getIntPrefOrOne("LEVELS1"));
		assertEquals(4, game.getLevel());
	}

	@Test
	public void replayingAnEarlierLevelKeepsTheProgress() {
		prefs.putIntPref(5, "LEVELS1");
		run(startGame(1, 1), 2, 1);
		// Level 1 is below the unlocked 5, so completing it leaves LEVELS1 unchanged.
		assertEquals(5, prefs.getIntPrefOrOne("LEVELS1"));
	}

	@Test
	public void skippingLevel12ClearsTheEpisodeOnlyWhenItIsTheHighest() {
		// EPISODES is already 3, above episode 1, so the skip leaves it at 3 but still shows the
		// cleared toast and closes the screen.
		prefs.putIntPref(3, "EPISODES");
		final TGBMainGameActivity game = startGame(1, 12);
		final Dialog failed = run(game, 0, 0);
		failed.findViewById(R.id.btn_skip_level).performClick();
		assertEquals(3, prefs.getIntPrefOrOne("EPISODES"));
		assertEquals("You have cleared all levels of Episode 1", ShadowToast.getTextOfLatestToast());
		assertTrue(game.isFinishing());
	}

	@Test
	public void scoreLoses40PointsASecondDownTo0AndTheBestStays() {
		prefs.putIntPref(4990, "SCORE11");
		final TGBMainGameActivity game = startGame(1, 1);
		Dialog done = run(game, 2, 1);
		final int time = Integer.parseInt(text(done, R.id.txt_Time));
		// The score is 5000 minus 40 per second, within 20; at 12 s it would be 5000 - 480 = 4520.
		// The stored best of 4990 is higher and stays.
		assertEquals(5000 - 40 * time, Integer.parseInt(text(done, R.id.txt_Score)), 20);
		assertEquals("4990", text(done, R.id.txt_bestScore));
		done.findViewById(R.id.btn_TryAgain).performClick();
		// After 130 s of waiting, 40 * 130 = 5200 is more than 5000, so the next score is 0 and
		// the best stays 4990.
		advance(130000);
		done = run(game, 2, 1);
		assertEquals("0", text(done, R.id.txt_Score));
		assertEquals(4990, prefs.getIntPref("SCORE11"));
	}

	@Test
	public void aLevelOfEpisode8IsFollowedByTheRateUsThenTheLikePrompt() {
		final TGBMainGameActivity game = startGame(8, 1);
		final Dialog done = run(game, 4, 6);
		assertTrue(done instanceof LevelCompleteDialog && done.isShowing());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Us!", shadowOf(prompt).getTitle());
		// With the rate flag set, the next completion shows the like prompt instead.
		prefs.setBooleanTrue("RATE US");
		done.findViewById(R.id.btn_TryAgain).performClick();
		run(game, 4, 6);
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Like Us!", shadowOf(prompt).getTitle());
	}
}
