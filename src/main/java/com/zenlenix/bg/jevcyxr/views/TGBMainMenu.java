/*
 * Runs the game's main menu as four panels in one layout: main, options, episodes and levels.
 * showPanel hides all four, shows the requested one and records it in currentPanel. An episode
 * click goes through EpisodeSelectListener, which stores selectedEpisode, calls refreshLevelStates
 * and, for episodes up to 9, shows the levels panel. A level click goes through
 * LevelSelectListener, which starts TGBMainGameActivity with that episode and level. The on-screen
 * back button and the back key both go to handleBack, sound, music and vibration flags live in the
 * PreferenceStore, and a five-image smoke animation is driven through smokeTimer.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.heyzap.sdk.HeyzapLib;
import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.refurbished.TGBActivity;
import com.zenlenix.bg.jevcyxr.screens.BillingManager;
import com.zenlenix.bg.jevcyxr.screens.PreferenceStore;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

public class TGBMainMenu extends TGBActivity implements View.OnClickListener {
	private Button playButton, optionsButton, rateUsButton, moreGamesButton,
			soundButton, musicButton, vibrationButton, backButton;
	private ImageView smokeImage;
	private LinearLayout mainMenuLayout, optionsLayout;
	
	/**
	 * Billing manager fetched and registered in onCreate; setup errors there are caught so the
	 * menu still opens.
	 */
	private BillingManager purchaseHelper;
	private ScrollView episodesScroll, levelsScroll;
	private Button[] episodeButtons;
	private Button[] levelButtons;
	/**
	 * Created in onCreate before the first refreshLevelStates call from onResume;
	 * refreshLevelStates and the toggle handlers rely on it being set.
	 */
	private PreferenceStore settings;
	/**
	 * Panel IDs used by showPanel and handleBack; PANEL_LEVELS is package-visible so
	 * EpisodeSelectListener can request it.
	 */
	private final int PANEL_MAIN = 0;
	private final int PANEL_OPTIONS = 1;
	private final int PANEL_EPISODES = 2;
	final int PANEL_LEVELS = 3;
	/**
	 * Tracks the visible panel so handleBack knows which panel to return to.
	 */
	private int currentPanel = PANEL_MAIN;
	/**
	 * The 1-based episode chosen in EpisodeSelectListener, read by refreshLevelStates and
	 * LevelSelectListener; it is -1 until the first choice.
	 */
	int selectedEpisode = -1;

	// a variable of type int which indicates the current frame of the smoke
	// animation that the smoke is to be displayed
	private int smokeFrame = 0;
	// schedules the next frame of the smoke animation
	private final MenuUpdateHandler smokeTimer = new MenuUpdateHandler(this);

	@Override
	protected final View getRootView() {
		return findViewById(R.id.rlt_main);
	}

	/**
	 * Shows the panel represented by the integer ID passed. This hides all the
	 * other panels and sets the current panel as passed.
	 * 
	 * @param id
	 *            the panel to show
	 */
	public final void showPanel(final int id) {
		// All four panels are hidden first, so an unknown id leaves none visible and currentPanel
		// unchanged.
		mainMenuLayout.setVisibility(View.GONE);
		optionsLayout.setVisibility(View.GONE);
		episodesScroll.setVisibility(View.GONE);
		levelsScroll.setVisibility(View.GONE);

		switch (id) {
		case PANEL_MAIN:
			currentPanel = PANEL_MAIN;
			mainMenuLayout.setVisibility(View.VISIBLE);
			break;
		case PANEL_OPTIONS:
			currentPanel = PANEL_OPTIONS;
			optionsLayout.setVisibility(View.VISIBLE);
			break;
		case PANEL_EPISODES:
			currentPanel = PANEL_EPISODES;
			episodesScroll.setVisibility(View.VISIBLE);
			break;
		case PANEL_LEVELS:
			currentPanel = PANEL_LEVELS;
			levelsScroll.setVisibility(View.VISIBLE);
			break;
		}

	}

	/**
	 * Retrieves the list of unlocked episodes and levels and marks them as
	 * locked/unlocked as appliable.
	 */
	final void refreshLevelStates() {
		// The unlock count is read per episode, e.g. "LEVELS3" for episode 3, or "LEVELS-1" before
		// any episode is chosen, as on the first onResume.
		int unlocked = settings.getIntPrefOrOne("LEVELS"
				+ selectedEpisode);
		for (int i = 0; i < levelButtons.length; i++) {
			// Index i is level i+1, so a count of 4 opens levels 1-4 and turns buttons 4-11 into
			// blank, disabled lock tiles.
			if (i >= unlocked) {
				levelButtons[i].setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_lock));
				levelButtons[i].setEnabled(false);
				levelButtons[i].setText("");
			} else {
				levelButtons[i].setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_level));
				levelButtons[i].setEnabled(true);
				levelButtons[i].setText((i + 1) + "");
			}
		}
		// Episodes use one global count under "EPISODES"; locked episode buttons are disabled and
		// blanked but keep their background.
		unlocked = settings.getIntPrefOrOne("EPISODES");
		for (int i = 0; i < episodeButtons.length; i++) {
			if (i >= unlocked) {
				episodeButtons[i].setEnabled(false);
				episodeButtons[i].setText("");
			} else {
				episodeButtons[i].setEnabled(true);
				episodeButtons[i].setText("Episode " + (i + 1));
			}
		}
	}

	/**
	 * These sizes must match the button assignments in onCreate and setupLevelButtons, which fill
	 * indices 0-8 and 0-11.
	 */
	private final int episodeCount = 9;
	private final int levelCount = 12;

	/**
	 * Shows the current smoke frame; getSmokeResourceId advances smokeFrame and schedules the next
	 * update on smokeTimer as a side effect, so call it once per frame.
	 */
	public final void animateSmoke() {
		// setting the visibility of the ImageView named smokeImage to visible
		smokeImage.setVisibility(View.VISIBLE);
		// setting the image of smokeImage
		smokeImage.setImageDrawable(getResources().getDrawable(
				getSmokeResourceId(smokeFrame)));

	}

	private int getSmokeResourceId(final int frame) {
		int resourceId = 0;
		// The switch reads smokeFrame: frames 0-3 show smoke1-4 and step forward with delay 400,
		// and frame 4 shows the transparent image, resets to 0 and waits 600, so one cycle is
		// 4x400+600 = 2200.
		switch (smokeFrame) {
		case 0:
			smokeFrame++;
			smokeTimer.scheduleUpdate(400);
			resourceId = R.drawable.smoke1;
			break;
		case 1:
			smokeFrame++;
			smokeTimer.scheduleUpdate(400);
			resourceId = R.drawable.smoke2;
			break;
		case 2:
			smokeFrame++;
			smokeTimer.scheduleUpdate(400);
			resourceId = R.drawable.smoke3;
			break;
		case 3:
			smokeFrame++;
			smokeTimer.scheduleUpdate(400);
			resourceId = R.drawable.smoke4;
			break;
		case 4:
			smokeFrame=0;
			smokeTimer.scheduleUpdate(600);
			resourceId = R.drawable.smoke_transparent;
			break;
		// Any other value shows smoke1 without advancing or scheduling, so nothing further is
		// requested from smokeTimer.
		default:
			resourceId = R.drawable.smoke1;
			break;
		}
		return resourceId;
	}

	@Override
	public void onClick(final View v) {
		// Main-menu and options clicks are routed here; the episode and level buttons have their
		// own listeners.
		switch (v.getId()) {
		case R.id.btn_play_game:
			showPanel(PANEL_EPISODES);
			break;
		case R.id.btn_options:
			showPanel(PANEL_OPTIONS);
			break;
		case R.id.btn_back:
			handleBack();
			break;
		case R.id.btn_rate_us:
		    try{
			// Opens this app's store page through the market: scheme; if no app handles it,
			// startActivity throws and a toast is shown instead.
			Intent intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("market://details?id="+this.getApplicationContext().getPackageName()));
	            startActivity(intent);
	            }
	           catch(Exception e)
	           {
	        	   Toast.makeText(this, "This functionality in not supported in your device",Toast.LENGTH_SHORT).show();
	        	   Log.e("Exception", e.getMessage()+"");
	           }
			break;
		case R.id.btn_more_games:
			try{

				// Opens a store search instead; a failure falls back to the same toast as rate us.
				Intent moreGamesIntent= new Intent(Intent.ACTION_VIEW, 
						Uri.parse("market://search?q=\"Sample Studio\""));
	            startActivity(moreGamesIntent);
	           
			}
			catch(Exception e)
			{
				Toast.makeText(this, "This functionality in not supported in your device",Toast.LENGTH_SHORT).show();
				Log.e("Exception", e.getMessage()+"");

			}
			break;
		case R.id.btn_sound:
			// The label is set from the old value (on becomes "SOUND OFF" in style 2), then the
			// stored flag is flipped by negating a fresh read; music and vibration follow the same
			// pattern.
			if (this.settings.getBooleanPrefOrTrue("SOUND")) {
				((Button) findViewById(R.id.btn_sound))
						.setTextColor(GameUtils
								.colorForStyle(2));
				((Button) findViewById(R.id.btn_sound)).setText("SOUND OFF");
			} else {
				((Button) findViewById(R.id.btn_sound))
						.setTextColor(GameUtils
								.colorForStyle(1));
				((Button) findViewById(R.id.btn_sound)).setText("SOUND ON");
			}
			// The second read sees the same stored value as the first, since nothing writes in
			// between, so the label and the stored flag stay consistent.
			this.settings.putBooleanPref("SOUND",
					!this.settings.getBooleanPrefOrTrue("SOUND"));
			break;
		case R.id.btn_music:
			if (this.settings.getBooleanPrefOrTrue("MUSIC")) {
				((Button) findViewById(R.id.btn_music))
						.setTextColor(GameUtils
								.colorForStyle(2));
				((Button) findViewById(R.id.btn_music)).setText("MUSIC OFF");
			} else {
				((Button) findViewById(R.id.btn_music))
						.setTextColor(GameUtils
								.colorForStyle(1));
				((Button) findViewById(R.id.btn_music)).setText("MUSIC ON");
			}
			this.settings.putBooleanPref("MUSIC",
					!this.settings.getBooleanPrefOrTrue("MUSIC"));
			break;
		case R.id.btn_vibration:
			if (this.settings.getBooleanPrefOrTrue("VIBRATE")) {
				((Button) findViewById(R.id.btn_vibration))
						.setTextColor(GameUtils
								.colorForStyle(2));
				((Button) findViewById(R.id.btn_vibration))
						.setText("VIBRATION OFF");
			} else {
				((Button) findViewById(R.id.btn_vibration))
						.setTextColor(GameUtils
								.colorForStyle(1));
				((Button) findViewById(R.id.btn_vibration)).setText("VIBRATION ON");
			}
			this.settings.putBooleanPref("VIBRATE",
					!this.settings.getBooleanPrefOrTrue("VIBRATE"));
			break;
		}

	}

	private void setupLevelButtons() {
		this.levelButtons = new Button[levelCount];
		this.levelButtons[0] = (Button) findViewById(R.id.btn_lvl_1);
		this.levelButtons[1] = (Button) findViewById(R.id.btn_lvl_2);
		this.levelButtons[2] = (Button) findViewById(R.id.btn_lvl_3);
		this.levelButtons[3] = (Button) findViewById(R.id.btn_lvl_4);
		this.levelButtons[4] = (Button) findViewById(R.id.btn_lvl_5);
		this.levelButtons[5] = (Button) findViewById(R.id.btn_lvl_6);
		this.levelButtons[6] = (Button) findViewById(R.id.btn_lvl_7);
		this.levelButtons[7] = (Button) findViewById(R.id.btn_lvl_8);
		this.levelButtons[8] = (Button) findViewById(R.id.btn_lvl_9);
		this.levelButtons[9] = (Button) findViewById(R.id.btn_lvl_10);
		this.levelButtons[10] = (Button) findViewById(R.id.btn_lvl_11);
		this.levelButtons[11] = (Button) findViewById(R.id.btn_lvl_12);

		for (int i = 0; i < this.levelButtons.length; i++) {
			this.levelButtons[i].setTypeface(GameUtils.loadFont(this));
			this.levelButtons[i].setText((i + 1) + "");
			// Each tag is the button's 0-based index as a string, which LevelSelectListener
			// parses; the number text is replaced later by refreshLevelStates for locked levels.
			this.levelButtons[i].setTag(i + "");
			this.levelButtons[i].setOnClickListener(new LevelSelectListener(this));
		}
	}
	

	/**
	 * Back steps from Levels to Episodes and from Options or Episodes to Main; on Main it builds a
	 * new exit dialog each time.
	 */
	private void handleBack() {
		switch (currentPanel) {
		case PANEL_MAIN:
			// The dialog is a local, so it is passed to each listener that needs to close it.
			final Dialog gamesDialog = new Dialog(this);
			gamesDialog.setContentView(R.layout.gamepromotiondialog);
			gamesDialog.setTitle("More Games!");
			Button ninjaButton = (Button) gamesDialog.findViewById(R.id.btn_ninja);
			ninjaButton.setOnClickListener(new NinjaPromoListener(this, gamesDialog));
			Button esButton = (Button) gamesDialog.findViewById(R.id.btn_es);
			esButton.setOnClickListener(new EsPromoListener(this, gamesDialog));

			Button btnDialogYes = (Button) gamesDialog.findViewById(R.id.btnYes);
			// Yes dismisses the dialog and finishes this activity; No only dismisses it.
			btnDialogYes.setOnClickListener(new ExitConfirmListener(this, gamesDialog));

			Button btnDialogNo = (Button) gamesDialog.findViewById(R.id.btnNo);
			btnDialogNo.setOnClickListener(new DismissDialogListener(this, gamesDialog));
			gamesDialog.show();
			break;
		case PANEL_OPTIONS:
			showPanel(PANEL_MAIN);
			break;
		case PANEL_EPISODES:
			showPanel(PANEL_MAIN);
			break;
		case PANEL_LEVELS:
			showPanel(PANEL_EPISODES);
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// setting the contentView to layout_menu.xml
		setContentView(R.layout.layout_menu);
		HeyzapLib.load(this);

		
		
		// play button
		playButton = (Button) findViewById(R.id.btn_play_game);
		playButton.setOnClickListener(this);
		playButton.setTypeface(GameUtils.loadFont(this));
		// options button
		optionsButton = (Button) findViewById(R.id.btn_options);
		optionsButton.setOnClickListener(this);
		optionsButton.setTypeface(GameUtils.loadFont(this));
		// more games
		moreGamesButton = (Button) findViewById(R.id.btn_more_games);
		moreGamesButton.setOnClickListener(this);
		moreGamesButton.setTypeface(GameUtils.loadFont(this));
		// rate us
		rateUsButton = (Button) findViewById(R.id.btn_rate_us);
		rateUsButton.setOnClickListener(this);
		rateUsButton.setTypeface(GameUtils.loadFont(this));
		// sound
		soundButton = (Button) findViewById(R.id.btn_sound);
		soundButton.setOnClickListener(this);
		soundButton.setTypeface(GameUtils.loadFont(this));
		// music
		musicButton = (Button) findViewById(R.id.btn_music);
		musicButton.setOnClickListener(this);
		musicButton.setTypeface(GameUtils.loadFont(this));
		// vibration
		vibrationButton = (Button) findViewById(R.id.btn_vibration);
		vibrationButton.setOnClickListener(this);
		vibrationButton.setTypeface(GameUtils.loadFont(this));
		// back
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		backButton.setTypeface(GameUtils.loadFont(this));
		
		// imageView smoke
		smokeImage = (ImageView) findViewById(R.id.iv_smoke);
		// setting the visibility of the ImageView named smokeImage to invisible
		smokeImage.setVisibility(View.INVISIBLE);
		
		// The panel containers must be assigned before the showPanel call below, which touches all
		// four.
		mainMenuLayout=(LinearLayout)findViewById(R.id.lin_main_menu);
		optionsLayout=(LinearLayout)findViewById(R.id.lin_options);
		episodesScroll = (ScrollView) findViewById(R.id.sv_episodes);
		levelsScroll = (ScrollView) findViewById(R.id.sv_levels);
		
		episodeButtons = new Button[episodeCount];
		episodeButtons[0] = (Button) findViewById(R.id.btn_episode_1);
		episodeButtons[1] = (Button) findViewById(R.id.btn_episode_2);
		episodeButtons[2] = (Button) findViewById(R.id.btn_episode_3);
		episodeButtons[3] = (Button) findViewById(R.id.btn_episode_4);
		episodeButtons[4] = (Button) findViewById(R.id.btn_episode_5);
		episodeButtons[5] = (Button) findViewById(R.id.btn_episode_6);
		episodeButtons[6] = (Button) findViewById(R.id.btn_episode_7);
		episodeButtons[7] = (Button) findViewById(R.id.btn_episode_8);
		episodeButtons[8] = (Button) findViewById(R.id.btn_episode_9);

		// Episode tags are 0-based indices as strings; EpisodeSelectListener adds 1.
		for (int loop = 0; loop < this.episodeButtons.length; loop++) {
			this.episodeButtons[loop].setTypeface(GameUtils.loadFont(this));
			episodeButtons[loop].setTag(loop+"");
			episodeButtons[loop].setOnClickListener(new EpisodeSelectListener(this));
		}
		setupLevelButtons();
		// starting the task to animate the smoke
		animateSmoke();
		// showing the main menu screen
		currentPanel = PANEL_MAIN;

		// Settings exist only from this point, so the toggle labels below and any later
		// refreshLevelStates call read from it.
		this.settings = new PreferenceStore(this);
		showPanel(currentPanel);
		// The initial labels use the same mapping as onClick: on is style 1 with "ON", off is
		// style 2 with "OFF".
		if (this.settings.getBooleanPrefOrTrue("SOUND")) {
			((Button) findViewById(R.id.btn_sound)).setTextColor(GameUtils
					.colorForStyle(1));
			((Button) findViewById(R.id.btn_sound)).setText("SOUND ON");
		} else {
			((Button) findViewById(R.id.btn_sound)).setTextColor(GameUtils
					.colorForStyle(2));
			((Button) findViewById(R.id.btn_sound)).setText("SOUND OFF");
		}
		if (this.settings.getBooleanPrefOrTrue("MUSIC")) {
			((Button) findViewById(R.id.btn_music)).setTextColor(GameUtils
					.colorForStyle(1));
			((Button) findViewById(R.id.btn_music)).setText("MUSIC ON");
		} else {
			((Button) findViewById(R.id.btn_music)).setTextColor(GameUtils
					.colorForStyle(2));
			((Button) findViewById(R.id.btn_music)).setText("MUSIC OFF");
		}
		if (this.settings.getBooleanPrefOrTrue("VIBRATE")) {
			((Button) findViewById(R.id.btn_vibration)).setTextColor(GameUtils
					.colorForStyle(1));
			((Button) findViewById(R.id.btn_vibration)).setText("VIBRATION ON");
		} else {
			((Button) findViewById(R.id.btn_vibration)).setTextColor(GameUtils
					.colorForStyle(2));
			((Button) findViewById(R.id.btn_vibration)).setText("VIBRATION OFF");
		}
		
		super.onCreate(savedInstanceState);
		
		// Billing setup failures of any kind are caught here so menu creation completes.
		try{
			purchaseHelper = BillingManager.getInstance(this);
			purchaseHelper.registerBilling();
		}
		catch(Exception e)
		{
			String sfd="IN PURCHASED"+e.getMessage();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			android.os.Process.killProcess(this.getTaskId());
		}
		catch(Exception e){}
		try{
			System.gc();
		}catch(Exception e){}
	}
	
	

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the down action of back is consumed and sent to handleBack, matching the on-screen
		// back button; other keys go to the superclass.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				handleBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Re-reads unlock counts whenever the menu returns to the foreground, such as after a
		// launched game activity finishes, so newly opened levels appear.
		refreshLevelStates();
		super.onResume();
	}
	
	
	
	
}
