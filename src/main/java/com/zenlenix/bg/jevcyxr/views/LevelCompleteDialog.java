/*
 * Shows the end-of-level summary for TGBMainGameActivity. The constructor computes a score from
 * the elapsed time, compares it with the stored best for this episode and level, saves the new
 * score when it is at least as high, and fills the text views. The buttons then finish the game
 * activity, reload the same level or load the next one, and level 12 hands off to
 * EpisodeClearedRunnable. The dialog is not cancelable, so the back key is handled in onKeyDown,
 * which also finishes the game.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.refurbished.UnbindingDialog;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

import java.io.IOException;

/**
 * The dialog that is shown when a particular level is completed by the player.
 * 
 */
public final class LevelCompleteDialog extends UnbindingDialog implements
		DialogInterface.OnDismissListener, View.OnClickListener {
	
	private Button nextButton, tryAgainButton, levelsButton, backButton;
	
	/**
	 * Game activity that supplies the episode, level, elapsed time and progress store; the buttons
	 * reload levels on it or finish it.
	 */
	TGBMainGameActivity game;

	/**
	 * Constructs the dialog for displaying the level completion details.
	 * 
	 * @param context
	 *            the current context for creating the dialog
	 */
	public LevelCompleteDialog(final TGBMainGameActivity context) {
		super(context);
		setContentView(R.layout.dialog_level_complete);
		game = context;
		nextButton = (Button) findViewById(R.id.btn_Next);
		nextButton.setOnClickListener(this);
		tryAgainButton = (Button) findViewById(R.id.btn_TryAgain);
		tryAgainButton.setOnClickListener(this);
		levelsButton = (Button) findViewById(R.id.btn_levels);
		levelsButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		// One try block covers every typeface call, so a failure partway leaves the remaining
		// views in their default font.
		try {
			tryAgainButton.setTypeface(GameUtils.loadFont(getContext()));
			levelsButton.setTypeface(GameUtils.loadFont(getContext()));
			nextButton.setTypeface(GameUtils.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_Time)).setTypeface(GameUtils
					.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_Time_View)).setTypeface(GameUtils
					.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_Score)).setTypeface(GameUtils
					.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_Score_View)).setTypeface(GameUtils
					.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_bestScore)).setTypeface(GameUtils
					.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_Complete)).setTypeface(GameUtils
					.loadFont(getContext()));
			((TextView) findViewById(R.id.txt_bestScore_View))
					.setTypeface(GameUtils.loadFont(getContext()));
		} catch (Exception e) {
		}
		// The best-score key is "SCORE" followed by the episode and then the level, e.g. episode 2
		// level 5 reads "SCORE25".
		int bestScore = this.game.getProgress().getIntPref(
				"SCORE" + this.game.getEpisode() + this.game.getLevel());
		// The score falls 40 points per unit of elapsed time from 5000: 30.0 gives 5000 - 1200 =
		// 3800, and anything past 125 goes negative and is clamped to 0 below.
		int currentScore = (int) (5000.0F - this.game.getElapsedTime() / 5.0F * 200.0F);

		if (currentScore < 0) 
		{
			currentScore = 0;
		}
		((TextView) findViewById(R.id.txt_Time)).setText(Math.round(game.getElapsedTime())+"");
		((TextView) findViewById(R.id.txt_Score)).setText(currentScore+"");

		// A tie takes the else branch and rewrites the same value; only a strictly higher stored
		// best is left untouched.
		if (bestScore > currentScore) {
			((TextView) findViewById(R.id.txt_bestScore)).setText(bestScore+"");
		} 
		else
		{
			this.game.getProgress().putIntPref(currentScore,
					"SCORE" + this.game.getEpisode() + this.game.getLevel());
			((TextView) findViewById(R.id.txt_bestScore)).setText(currentScore+"");	
		}

		// Cancel is off, so the dialog can only be closed through a button or the back handling in
		// onKeyDown.
		setCancelable(false);
		setOnDismissListener(this);
	}

	@Override
	protected final View getRootView() {
		return findViewById(R.id.rlt_main);
	}

	/**
	 * Called when one of the buttons on the dialog is clicked.
	 */
	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.dismiss();
			this.game.finish();
			break;
		case R.id.btn_TryAgain:
			// The dialog is dismissed before the reload, and load errors are only printed, so the
			// dialog is gone whether or not loading succeeds.
			this.dismiss();
			try {
				this.game.loadLevel(this.game.getEpisode(),
						this.game.getLevel());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.btn_Next:
			// Levels run 1–12. After level 12, Next runs EpisodeClearedRunnable on the UI thread and
			// leaves this dialog open.
			if (this.game.getLevel() < 12) {
				this.dismiss();
				try {
					this.game
							.loadLevel(this.game
									.getEpisode(), this.game.getLevel() + 1);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				// the last level of the episode is done
				this.game.runOnUiThread(new EpisodeClearedRunnable(this));
			}

			break;
		case R.id.btn_levels:
			this.dismiss();
			this.game.finish();
			break;
		}

	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.dismiss();
			game.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void show() {
		super.show();
	}

}
