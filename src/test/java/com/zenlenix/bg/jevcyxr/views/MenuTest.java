/*
 * Robolectric tests that drive the splash screen and the main menu activity through their views:
 * they seed progress and option values through PreferenceStore, build the activity, click buttons,
 * then check which panels are visible, which buttons are enabled, and which intents, dialogs and
 * toasts result. The prefs field is built on the same Robolectric application that the activities
 * run in, so a value written before an activity is built, or while it is paused, is what the menu
 * reads. Most tests build a fresh menu with menu(), and the smoke test advances the main looper's
 * clock to step through timed frames.
 */
package com.zenlenix.bg.jevcyxr.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.screens.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Compared exactly with the latest toast text, so it must match the menu's message character
	 * for character.
	 */
	private static final String NOT_SUPPORTED = "This functionality in not supported in your device";

	private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

	private static TGBMainMenu menu() {
		// setup() runs the lifecycle through create, start, resume and visible, so the layout is
		// attached and its buttons take performClick.
		return Robolectric.buildActivity(TGBMainMenu.class).setup().get();
	}

	private static Button button(final Activity a, final int id) {
		return (Button) a.findViewById(id);
	}

	private static Button button(final Dialog d, final int id) {
		return (Button) d.findViewById(id);
	}

	/**
	 * Checks only the view's own visibility flag, not its parents'. A missing id gives a
	 * NullPointerException rather than false.
	 */
	private static boolean shows(final Activity a, final int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void splashHandsOverToTheMenu() {
		final TGBSplashActivity splash = Robolectric.buildActivity(TGBSplashActivity.class)
				.setup().get();
		// With no start at 3000 ms and a start after 4500 ms in total, the hand-off to the menu
		// must fall in that window.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TGBMainMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The README's start command: print what the main menu shows.
		final TGBMainMenu menu = Robolectric.buildActivity(TGBMainMenu.class, next).setup().get();
		final android.view.ViewGroup panel = menu.findViewById(R.id.lin_main_menu);
		assertTrue(panel.isShown());
		final StringBuilder shown = new StringBuilder("Main menu:");
		for (int i = 0; i < panel.getChildCount(); i++) {
			// The cast assumes every child of the main panel is a Button; any other view there
			// would throw ClassCastException.
			shown.append(" [").append(((Button) panel.getChildAt(i)).getText()).append(']');
		}
		System.out.println(shown);
	}

	@Test
	public void panelsAndLocksFollowStoredProgress() {
		// Seeds progress before the menu is built. EPISODES 3 makes episode 3 enabled and episode
		// 4 disabled with empty text, and LEVELS2 5 makes episode 2's level 5 enabled and level 6
		// disabled.
		prefs.putIntPref(3, "EPISODES");
		prefs.putIntPref(5, "LEVELS2");
		final TGBMainMenu menu = menu();
		assertTrue(shows(menu, R.id.lin_main_menu));
		button(menu, R.id.btn_play_game).performClick();
		assertTrue(shows(menu, R.id.sv_episodes));
		assertFalse(shows(menu, R.id.lin_main_menu));
		assertTrue(button(menu, R.id.btn_episode_3).isEnabled());
		assertFalse(button(menu, R.id.btn_episode_4).isEnabled());
		assertEquals("", button(menu, R.id.btn_episode_4).getText().toString());

		button(menu, R.id.btn_episode_2).performClick();
		assertTrue(shows(menu, R.id.sv_levels));
		assertTrue(button(menu, R.id.btn_lvl_5).isEnabled());
		assertFalse(button(menu, R.id.btn_lvl_6).isEnabled());
		button(menu, R.id.btn_lvl_3).performClick();
		final Intent play = shadowOf(menu).getNextStartedActivity();
		assertEquals(TGBMainGameActivity.class.getName(), play.getComponent().getClassName());
		// The extra keys are read exactly as spelled, so they must match the keys the menu puts on
		// the intent.
		assertEquals(2, play.getIntExtra("EPIDOSE_NO", 0));
		assertEquals(3, play.getIntExtra("LEVEL_NO", 0));

		// Back goes up one panel per press: levels to episodes, then episodes to the main menu.
		button(menu, R.id.btn_back).performClick();
		assertTrue(shows(menu, R.id.sv_episodes));
		button(menu, R.id.btn_back).performClick();
		assertTrue(shows(menu, R.id.lin_main_menu));
	}

	@Test
	public void levelsUnlockedWhilePlayingShowOnReturn() {
		final ActivityController<TGBMainMenu> controller = Robolectric
				.buildActivity(TGBMainMenu.class).setup();
		final TGBMainMenu menu = controller.get();
		button(menu, R.id.btn_play_game).performClick();
		button(menu, R.id.btn_episode_1).performClick();
		assertFalse(button(menu, R.id.btn_lvl_2).isEnabled());
		// The level is unlocked while the activity is paused, and the menu is not reopened. The
		// check after resume shows that resuming alone refreshes the already open level panel.
		controller.pause();
		prefs.putIntPref(2, "LEVELS1");
		controller.resume();
		assertTrue(button(menu, R.id.btn_lvl_2).isEnabled());
		assertEquals("2", button(menu, R.id.btn_lvl_2).getText().toString());
	}

	@Test
	public void optionsToggleAndPersist() {
		// Parallel arrays holding the button, its preference key and its label prefix at the same
		// index; vibration's key and label differ.
		final int[] ids = { R.id.btn_sound, R.id.btn_music, R.id.btn_vibration };
		final String[] keys = { "SOUND", "MUSIC", "VIBRATE" };
		final String[] labels = { "SOUND", "MUSIC", "VIBRATION" };
		final TGBMainMenu menu = menu();
		button(menu, R.id.btn_options).performClick();
		assertTrue(shows(menu, R.id.lin_options));
		for (int i = 0; i < ids.length; i++) {
			assertEquals(labels[i] + " ON", button(menu, ids[i]).getText().toString());
			button(menu, ids[i]).performClick();
			assertEquals(labels[i] + " OFF", button(menu, ids[i]).getText().toString());
			// An absent key reads as true, which matches the ON labels on a fresh start; after the
			// click, the stored value is false.
			assertFalse(prefs.getBooleanPrefOrTrue(keys[i]));
		}
		// A second, freshly built menu shows OFF, which proves the choice was read back from the
		// preferences rather than kept in the first activity.
		final TGBMainMenu again = menu();
		for (int i = 0; i < ids.length; i++) {
			assertEquals(labels[i] + " OFF", button(again, ids[i]).getText().toString());
			button(again, ids[i]).performClick();
			assertEquals(labels[i] + " ON", button(again, ids[i]).getText().toString());
			assertTrue(prefs.getBooleanPrefOrTrue(keys[i]));
		}
	}

	@Test
	public void backOnMainAsksBeforeExit() {
		final TGBMainMenu menu = menu();
		button(menu, R.id.btn_back).performClick();
		// Each back press shows a new dialog, so the latest one is fetched again after every
		// press.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("More Games!", shadowOf(dialog).getTitle().toString());
		button(dialog, R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		button(menu, R.id.btn_back).performClick();
		dialog = ShadowDialog.getLatestDialog();
		button(dialog, R.id.btn_ninja).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.zenlenix.nd",
				shadowOf(menu).getNextStartedActivity().getDataString());

		button(menu, R.id.btn_back).performClick();
		dialog = ShadowDialog.getLatestDialog();
		button(dialog, R.id.btnYes).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void storeButtonsOpenTheStoreOrToast() {
		final TGBMainMenu menu = menu();
		button(menu, R.id.btn_rate_us).performClick();
		final Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + menu.getPackageName(), rate.getDataString());
		button(menu, R.id.btn_more_games).performClick();
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString()
				.startsWith("market://search?q="));

		// Makes startActivity throw when no activity resolves the intent; the menu must catch that
		// and show the toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		button(menu, R.id.btn_rate_us).performClick();
		assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
		// Clears the first toast, so the next assertion cannot pass on the rate toast alone.
		ShadowToast.reset();
		button(menu, R.id.btn_more_games).performClick();
		assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smokeFramesFollowTheClock() {
		final TGBMainMenu menu = menu();
		final ImageView smoke = (ImageView) menu.findViewById(R.id.iv_smoke);
		assertEquals(View.VISIBLE, smoke.getVisibility());
		final int[] frames = { R.drawable.smoke1, R.drawable.smoke2, R.drawable.smoke3,
				R.drawable.smoke4, R.drawable.smoke_transparent, R.drawable.smoke1 };
		// For frame i, the clock runs waits[i] - 100 ms with the frame unchanged, then 100 ms more
		// to reach the switch. For example, smoke1 holds through 300 ms and smoke2 shows at 400
		// ms; one full cycle is 4 × 400 + 600 = 2200 ms, after which smoke1 returns.
		final int[] waits = { 400, 400, 400, 400, 600 };
		for (int i = 0; i < frames.length; i++) {
			assertEquals(frames[i], shadowOf(smoke.getDrawable()).getCreatedFromResId());
			if (i < waits.length) {
				ShadowLooper.idleMainLooper(waits[i] - 100, TimeUnit.MILLISECONDS);
				assertEquals(frames[i], shadowOf(smoke.getDrawable()).getCreatedFromResId());
				ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			}
		}
	}
}
