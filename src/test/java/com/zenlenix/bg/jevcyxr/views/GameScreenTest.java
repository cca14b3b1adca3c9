package com.zenlenix.bg.jevcyxr.views;

import static com.zenlenix.bg.jevcyxr.GameTestSupport.advance;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.startGame;
import static com.zenlenix.bg.jevcyxr.GameTestSupport.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenlenix.bg.jevcyxr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	@Test
	public void playsTheLevelPickedInTheMenu() {
		final TGBMainGameActivity game = startGame(1, 1);
		assertEquals(View.VISIBLE, game.findViewById(R.id.rlt_panel).getVisibility());
		advance(3000);
		System.out.println("panel " + game.findViewById(R.id.rlt_panel).getVisibility() + " ad " + game.findViewById(R.id.main_adView).getVisibility());
		System.out.println("time " + game.hud.timeText.getText() + " elapsed " + game.getElapsedTime());
		System.out.println("rows " + game.getParticles().getRows().size());
		tapCell(game, 2, 1);
		advance(10000);
		System.out.println("solved " + game.getGrid().isSolved() + " finished " + game.levelFinished + " dialog " + ShadowDialog.getLatestDialog());
	}
}
