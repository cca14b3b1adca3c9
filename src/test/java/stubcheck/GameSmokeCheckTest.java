package stubcheck;

import static org.junit.Assert.*;

import com.zenlenix.bg.jevcyxr.GameTestSupport;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSmokeCheckTest {
	@Test
	public void level11() {
		ShadowLog.stream = System.out;
		TGBMainGameActivity game = GameTestSupport.startGame(1, 1);
		System.out.println("engine running " + game.getEngine().isRunning() + " scene " + game.getEngine().getScene() + " t=" + game.getElapsedTime());
		for (int i = 0; i < game.getGameScene().getChildCount(); i++) System.out.println("layer " + i + " children " + game.getGameScene().getChild(i).getChildCount());
		GameTestSupport.advance(2000);
		GameTestSupport.tapCell(game, 2, 1);
		for (int s = 0; s < 20; s++) {
			GameTestSupport.advance(1000);
			IEntity head = game.getParticles().getRows().get(0).getPieces()[0];
			System.out.println("t=" + game.getElapsedTime() + " head " + head.getX() + "," + head.getY() + " vis " + head.isVisible() + " finished " + game.levelFinished + " failed " + game.levelFailed);
		}
	}
}
