package com.zenlenix.bg.jevcyxr.views;

import static com.zenlenix.bg.jevcyxr.GameTestSupport.*;

import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
	@Test
	public void explore() throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int e = 1; e <= 9; e++) for (int l : new int[]{1, 2, 3, 4, 5, 7, 12}) {
			BufferedReader r = new BufferedReader(new FileReader("src/main/assets/data/" + e + "/" + l + ".csv"));
			String line; int row = -1, col = -1;
			while ((line = r.readLine()) != null) {
				String[] f = line.split(",", -1);
				if (f.length > 7 && f[7].equals("1")) { row = f[0].charAt(0) - '0'; col = f[0].charAt(1) - '0'; break; }
			}
			TGBMainGameActivity g = startGame(e, l);
			advance(2500);
			tapCell(g, row, col);
			advance(40000);
			sb.append(e + "/" + l + " start " + row + col + " solved=" + g.levelFinished + " failed=" + g.levelFailed + " crash=" + g.getGrid().isStopped() + " t=" + g.getElapsedTime() + " dlg=" + ShadowDialog.getLatestDialog() + "\n");
			g.finish();
		}
		System.out.println(sb);
	}
}
