/*
 * Runs one level: the constructor builds the map, player, coins and music from the six-value data
 * array, and update moves the player, scrolls the view, collects coins and, within one tile of the
 * map's right end, stops the music and moves on. After level 1 it saves level-2 data and opens the
 * loading screen; after any other level it returns to the menu.
 */
package GameState;

import Audio.AudioPlayer;

import Entity.Coin;
import Entity.Player;

import TileMap.TileMap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import save.SaveManager;

/** Levels 1 and 2, built from LoadingData's world, level, x, y, health, donut. */
public class LevelState extends GameState {

	private int[] data;
	TileMap tileMap;
	private AudioPlayer music;
	Player player;
	ArrayList<Coin> coins = new ArrayList<>();

	public LevelState(GameStateManager gsm, int[] data) {
		super(gsm);
		this.data = data;
		tileMap = new TileMap("/Maps/level" + data[1] + ".map");
		player = new Player(tileMap, data[4], data[5]);
		player.setPosition(data[2], data[3]);
		// Coins every 192 px from x 160 at height 400, stopping 64 px before the end; for a map
		// 960 wide they sit at 160, 352, 544 and 736.
		for (int x = 160; x < tileMap.getWidth() - 64; x += 192) {
			coins.add(new Coin(tileMap, x, 400, player));
		}
		// The track is looked up beside the working directory's parent, so it depends on where the
		// game is launched.
		File musicFile = new File(System.getProperty("user.dir"));
		music = new AudioPlayer(new File(musicFile.getParentFile() + "/res/Audio/Music/cave.mp3"));
	}

	public void init() {
		if (SoundOptions.music) {
			try {
				music.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void update() {
		player.update();
		tileMap.setPosition(player.getx());
		for (Coin c : coins) c.update();
		coins.removeIf(Coin::shouldRemove);
		if (player.getx() > tileMap.getWidth() - TileMap.TILE_SIZE) {
			music.stop();
			if (data[1] == 1) {
				int[] next = {data[0], 2, 64, 300, player.health, player.donut};
				SaveManager.save(next);
				gsm.setState(5, 2, next);
			} else {
				gsm.setState(0, 0, data);
			}
		}
	}

	protected void draw(Graphics2D g) {
		tileMap.draw(g);
		for (Coin c : coins) c.draw(g);
		player.setMapPosition();
		player.draw(g);
		g.setColor(Color.BLACK);
		g.drawString("Donut: " + player.donut + "   Vita: " + player.health, 10, 20);
	}

	protected void keyPressed(int k) {
		setKey(k, true);
	}

	protected void keyReleased(int k) {
		setKey(k, false);
	}

	private void setKey(int k, boolean down) {
		if (k == KeyEvent.VK_LEFT) player.left = down;
		if (k == KeyEvent.VK_RIGHT) player.right = down;
		if (k == KeyEvent.VK_SPACE) player.jumping = down;
	}
}
