/*
 * Pause and fail dialog for the game activity. All five buttons share one onClick that switches on
 * the view id. Resume and the resume-mode back button restart the level clock, levels finishes the
 * activity, try again reloads the current level, and skip unlocks and loads the next level or ends
 * the episode after level 12. The dialog is not cancelable, so only these buttons and onKeyDown
 * close it.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.refurbished.UnbindingDialog;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

import java.io.IOException;

/**
 * Pause or fail dialog. With canResume true, resume is shown and the back button resumes the game
 * as resume does, while the back key does nothing. With false, the back key and the back button also
 * finish the game activity.
 */
public final class LevelFailDialog extends UnbindingDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

	TGBMainGameActivity activity;
	private boolean canResume;
	private Button levelsButton;
	private Button tryAgainButton;
	private Button resumeButton;
	private Button skipLevelButton;
	private Button backButton;

	public LevelFailDialog(TGBMainGameActivity activity, boolean canResume) {
		super(activity);
		setContentView(R.layout.dialog_pause_level_fail);
		this.canResume = canResume;
		this.activity = activity;

		resumeButton = (Button) findViewById(R.id.btn_resume);
		resumeButton.setOnClickListener(this);

		tryAgainButton = (Button) findViewById(R.id.btn_try_again);
		tryAgainButton.setOnClickListener(this);

		levelsButton = (Button) findViewById(R.id.btn_levels);
		levelsButton.setOnClickListener(this);

		skipLevelButton = (Button) findViewById(R.id.btn_skip_level);
		skipLevelButton.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		// The resume row is hidden in fail mode, so the resume button can only be reached when
		// canResume is true.
		if (this.canResume) {
			findViewById(R.id.rlt_resume).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rlt_resume).setVisibility(View.GONE);
		}
		// Font loading failures are caught and leave the default typeface. The back button is not
		// restyled here.
		try {

			skipLevelButton.setTypeface(GameUtils.loadFont(getContext()));
			tryAgainButton.setTypeface(GameUtils.loadFont(getContext()));
			levelsButton.setTypeface(GameUtils.loadFont(getContext()));
			resumeButton.setTypeface(GameUtils.loadFont(getContext()));
		} catch (Exception e) {

		}

		// Outside touches and the default cancel handling never close the dialog; onKeyDown
		// decides what back does.
		setCancelable(false);
		setOnDismissListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			if (canResume == true) {
				activity.getLevelClock().resume();
				this.dismiss();
			} else {
				this.dismiss();
				activity.finish();
			}
			break;
		case R.id.btn_levels:
			this.dismiss();
			activity.finish();
			break;
		case R.id.btn_resume:
			activity.getLevelClock().resume();
			this.dismiss();
			break;
		case R.id.btn_try_again:
			// The dialog is dismissed before the reload so the reloaded level has no dialog on
			// top. Load failures are only printed as stack traces.
			this.dismiss();
			try {
				activity.loadLevel(activity.getEpisode(), activity.getLevel());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_skip_level:
			// Levels run to 12 per episode here. On episode 1 level 7 with a saved LEVELS1 of 7,
			// the save becomes 8 and level 8 loads; on level 12 the episode is closed instead.
			if (activity.getLevel() < 12) {
				if (activity.getProgress().getIntPrefOrOne("LEVELS" + activity.getEpisode()) == activity.getLevel()) {
					activity.getProgress().putIntPref(activity.getLevel() + 1, "LEVELS" + activity.getEpisode());
				}
				this.dismiss();
				try {
					activity.loadLevel(activity.getEpisode(), activity.getLevel() + 1);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Posted to the UI thread. That runnable advances EPISODES, dismisses this dialog
				// and finishes the activity.
				activity.runOnUiThread(new LevelClearedRunnable(this));
			}
			break;
		}
	}

	@Override
	protected View getRootView() {
		return findViewById(R.id.rlt_main);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in either mode by returning true; other keys fall through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (canResume == false) {
				this.dismiss();
				activity.finish();
			}

		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void show() {
		super.show();
	}
}
