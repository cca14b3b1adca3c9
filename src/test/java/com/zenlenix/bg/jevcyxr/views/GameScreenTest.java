/*
 * Tests the game screen as a running activity: starting a level, the intro panel and ad bar, the
 * pause dialog and its effect on the clock and music, replay, the paid solution, the bonus round,
 * vibration, and a level that fails to load. Options are written through a PreferenceStore on the
 * application before each screen starts. Time passes only as the main looper is advanced.
 */
package com.zenlenix.bg.jevcyxr.views;

import static com.zenlenix.bg.jevcyxr.GameTestSupport.advance;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.startGame;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.tap;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.screens.PreferenceStore;
import com.zenlenix.bg.jevcyxr.screens.SoundController;

import java.lang.reflect.Field;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The game screen started as the level button starts it: play, pause, replay, solution, ... */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Uses the application's preferences, so values written here are the ones the screens read.
	 */
	private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

	private static int visibility(final TGBMainGameActivity game, final int id) {
		return game.findViewById(id).getVisibility();
	}

	@Test
	public void playsTheLevelPickedInTheMenu() {
		final TGBMainGameActivity game = startGame(1, 3);
		// The scene built by loadLevel is the one the engine shows.
		assertSame(game.getGameScene(), game.getEngine().getScene());
		// 9 layers and the HUD
		assertEquals(10, game.getGameScene().getChildCount());
		// The start station of level 1-3 is at row 1, column 0.
		assertNotNull(game.getGrid().tiles[1][0]);
		assertEquals(1, game.getWorld().getRows().size());
		// During the intro the panel is shown and the ad bar is hidden; 3 s later the panel has
		// slid out and the ad bar is visible.
		assertEquals(View.VISIBLE, visibility(game, R.id.rlt_panel));
		assertEquals(View.GONE, visibility(game, R.id.main_adView));
		advance(3000);
		assertEquals(View.GONE, visibility(game, R.id.rlt_panel));
		assertEquals(View.VISIBLE, visibility(game, R.id.main_adView));
		// The HUD timer updates every 0.5 s, so after 100 ms plus 3000 ms of clock it reads
		// Time:3.
		assertEquals("Time:3", game.hud.timeText.getText());
		game.findViewById(R.id.btn_close_ad).performClick();
		assertEquals(View.GONE, visibility(game, R.id.main_adView));
		final Scene first = game.getGameScene();
		// Running the runnable directly loads episode 2 level 5 into the same activity, with a new
		// scene.
		new LoadLevelRunnable(game, 2, 5).run();
		assertNotSame(first, game.getGameScene());
		assertEquals(2, game.getEpisode());
		assertEquals(5, game.getLevel());
	}

	@Test
	public void menuButtonPausesTheClockUntilResume() {
		final TGBMainGameActivity game = startGame(1, 1);
		advance(1000);
		// The scene point (60, 28) is the menu button; tapping it opens the pause dialog.
		tap(game, 60, 28);
		final Dialog pause = ShadowDialog.getLatestDialog();
		assertTrue(pause instanceof LevelFailDialog && pause.isShowing());
		assertEquals(View.VISIBLE, pause.findViewById(R.id.rlt_resume).getVisibility());
		final float stopped = game.getElapsedTime();
		advance(2000);
		// Elapsed time stays exactly the same while the dialog is up.
		assertEquals(stopped, game.getElapsedTime(), 0f);
		pause.findViewById(R.id.btn_resume).performClick();
		advance(1000);
		assertFalse(pause.isShowing());
		// One second after Resume, the clock is 1 s past where it stopped, within 0.1.
		assertEquals(stopped + 1, game.getElapsedTime(), 0.1f);
		// the Back button of a second pause goes on like Resume
		tap(game, 60, 28);
		final Dialog second = ShadowDialog.getLatestDialog();
		second.findViewById(R.id.btn_back).performClick();
		advance(1000);
		assertFalse(second.isShowing());
		// Both resumes together add 2 s to the stopped time.
		assertEquals(stopped + 2, game.getElapsedTime(), 0.1f);
	}

	@Test
	public void musicPlaysOnlyWithTheMusicOption() throws Exception {
		// The private musics array is read by reflection; index 0 is the track being checked.
		final Field musics = SoundController.class.getDeclaredField("musics");
		musics.setAccessible(true);
		prefs.putBooleanPref("MUSIC", false);
		// With MUSIC false, the first screen's track never starts.
		assertFalse(((Music[]) musics.get(startGame(1, 1).getSoundController()))[0].isPlaying());
		prefs.putBooleanPref("MUSIC", true);
		final TGBMainGameActivity game = startGame(1, 1);
		final Music music = ((Music[]) musics.get(game.getSoundController()))[0];
		assertTrue(music.isPlaying());
		tap(game, 60, 28);
		// Pausing stops the music, and Resume starts it again.
		assertFalse(music.isPlaying());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_resume).performClick();
		assertTrue(music.isPlaying());
	}

	@Test
	public void replayButtonReloadsTheLevelWithTheClockAtZero() {
		final TGBMainGameActivity game = startGame(1, 1);
		// The test waits out the intro, then touches the start station at (2,1).
		advance(3000);
		tapCell(game, 2, 1);
		advance(500);
		assertTrue(game.sequenceStarted);
		final Scene played = game.getGameScene();
		// The scene point (70, 133) is the replay button; the new scene is in place before the
		// looper advances again.
		tap(game, 70, 133);
		assertNotSame(played, game.getGameScene());
		assertSame(game.getGameScene(), game.getEngine().getScene());
		assertFalse(game.sequenceStarted);
		// The clock starts again from 0.
		assertTrue(game.getElapsedTime() < 0.1f);
		advance(1000);
		assertEquals(1, game.getElapsedTime(), 0.1f);
	}

	@Test
	public void howToSolveSellsTheSolutionForTrainPoints() throws InterruptedException {
		// The player holds 1 point, which is below the price.
		prefs.addSolutions(1);
		final TGBMainGameActivity game = startGame(1, 1);
		// a solution of episode 1 costs 2 Train Points: the offer leads to the shop
		tap(game, 100, 213);
		final AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BuyDiodesDialog);
		// Adding 2 brings the total to 3; buying the solution leaves 1 and marks solution 11 as
		// shown.
		prefs.addSolutions(2);
		tap(game, 100, 213);
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(info, confirm);
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, prefs.getTotalSolutions());
		assertTrue(prefs.isSolutionShown("11"));
		final Dialog solution = ShadowDialog.getLatestDialog();
		assertTrue(solution instanceof SolutionsDialog);
		// its address is in data/TMTData.dat, which is not shipped: it closes by its error path
		for (int i = 0; i < 100 && solution.isShowing(); i++) {
			// Real time passes along with looper time, for up to 100 rounds of 20 ms, until the
			// dialog closes.
			Thread.sleep(20);
			advance(20);
		}
		assertFalse(solution.isShowing());
	}

	@Test
	public void bonusRoundFollowsTheIntroOfEpisode1Level5() {
		final TGBMainGameActivity game = startGame(1, 5);
		// The bonus dialog appears once the intro of level 1-5 is over.
		advance(3000);
		final AlertDialog bonus = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(bonus.isShowing());
		assertEquals("Bonus Round!", shadowOf(bonus).getTitle());
		bonus.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(bonus.isShowing());
		// Pressing Go! resets the clock to 0, within 0.05.
		assertEquals(0, game.getElapsedTime(), 0.05f);
	}

	@Test
	public void junctionFlipVibratesOnlyWhenVibrationIsOn() {
		final Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE);
		// With vibration off, a junction flip leaves the vibrator unused.
		prefs.putBooleanPref("VIBRATE", false);
		final TGBMainGameActivity game = startGame(1, 3);
		tapCell(game, 1, 2);
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		prefs.putBooleanPref("VIBRATE", true);
		tapCell(game, 1, 2);
		// With vibration on, the same flip vibrates for 40 ms.
		assertEquals(40, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void aLevelThatFailsToLoadShowsTheErrorAndOkClosesTheScreen() {
		// Episode 10 is beyond the 9 the menu offers, so loading fails and the scene error dialog
		// shows; its OK button finishes the activity.
		final TGBMainGameActivity game = startGame(10, 1);
		final AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error in Loading Scene...", shadowOf(error).getMessage());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(game.isFinishing());
	}
}
