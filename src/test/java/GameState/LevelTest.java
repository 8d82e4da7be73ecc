/*
 * Plays levels frame by frame on the test thread through a GameStateManager, pressing keys and
 * calling update, and checks positions, scrolling, donuts, saving and music. The tests share
 * save.txt in the working directory.
 */
package GameState;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import Entity.Player;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LevelTest {

	GameStateManager gsm = new GameStateManager();

	/** Lets LoadingData's timer open the level, which it returns. */
	LevelState enter() throws Exception {
		gsm.update();
		// The sleep gives the timer time to fire; the empty invokeAndWait then waits for anything
		// already queued on the Swing thread to finish.
		Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {});
		return (LevelState) gsm.states[gsm.currentState];
	}

	LevelState load(int... data) throws Exception {
		gsm.setState(5, data[1], data);
		return enter();
	}

	LevelState continua() throws Exception {
		// Down then Enter on the menu, which these tests expect to resume from save.txt.
		gsm.keyPressed(VK_DOWN);
		gsm.keyPressed(VK_ENTER);
		return enter();
	}

	void run(int frames) {
		for (int i = 0; i < frames; i++) gsm.update();
	}

	@Test
	public void newGameDropsThePlayerOntoTheGround() throws Exception {
		gsm.keyPressed(VK_ENTER);
		Player p = enter().player;
		run(60);
		assertEquals(1, gsm.currentState);
		assertEquals(400, p.gety());
		assertEquals(2500, p.donut);
		assertEquals(5, p.health);
	}

	@Test
	public void aBlockStopsHimAJumpLandsOnThePlatformAndTheViewScrolls() throws Exception {
		LevelState level = load(1, 1, 64, 400, 5, 2500);
		gsm.keyPressed(VK_RIGHT);
		run(60);
		// Sixty steps of 3 px from 64 would reach 244, but a block stops him at 240; below 320 the
		// view stays at 0.
		assertEquals(240, level.player.getx());
		assertEquals(0, level.tileMap.getx(), 0);
		gsm.keyPressed(VK_SPACE);
		run(90);
		gsm.keyReleased(VK_SPACE);
		gsm.keyReleased(VK_RIGHT);
		run(60);
		assertEquals(304, level.player.gety());
		// Once he lands at 304 the camera is 320 minus his x, centring him in the 640-wide view.
		assertEquals(320 - level.player.getx(), level.tileMap.getx(), 0);
	}

	@Test
	public void blocksStopHimFromTheRightAndFromBelow() throws Exception {
		Player p = load(1, 1, 341, 400, 5, 2500).player;
		p.left = true;
		run(30);
		assertEquals(304, p.getx());
		p.setPosition(464, 400);
		p.left = false;
		p.jumping = true;
		int top = 400;
		for (int i = 0; i < 30; i++) {
			gsm.update();
			top = Math.min(top, p.gety());
		}
		// The highest y reached is 368, so the block above cuts the jump short.
		assertEquals(368, top);
	}

	@Test
	public void walkingIntoACoinRemovesItAndAddsFive() throws Exception {
		LevelState level = load(1, 1, 64, 400, 5, 2500);
		int coins = level.coins.size();
		level.player.right = true;
		run(40);
		assertEquals(coins - 1, level.coins.size());
		assertEquals(2505, level.player.donut);
	}

	@Test
	public void theEndOfLevelOneSavesAndOpensLevelTwoWhichContinuaResumes() throws Exception {
		load(1, 1, 930, 400, 5, 2505);
		gsm.update();
		// One update past the end saves and opens loading; enter then finds level 2 with the
		// donuts kept, and a fresh manager's Continua reads them back from the file.
		assertEquals(2505, enter().player.donut);
		gsm = new GameStateManager();
		assertEquals(2505, continua().player.donut);
		assertEquals(2, gsm.currentState);
	}

	@Test
	public void continuaWithoutASaveStartsLevelOne() throws Exception {
		new File("save.txt").delete();
		assertEquals(2500, continua().player.donut);
		assertEquals(1, gsm.currentState);
	}

	@Test
	public void aLevelPlaysTheTrackWhileMusicIsOnAndTheEndOfLevelTwoStopsIt() throws Exception {
		SoundOptions.music = true;
		load(1, 2, 930, 400, 5, 2500);
		SoundOptions.music = false;
		assertTrue(MenuTest.device.isOpen());
		gsm.update();
		assertFalse(MenuTest.device.isOpen());
		assertEquals(0, gsm.currentState);
	}
}
