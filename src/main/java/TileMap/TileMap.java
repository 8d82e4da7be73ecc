package TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import main.Game;

public class TileMap {

	public static final int TILE_SIZE = 32;

	// one line a row of tiles, '#' blocks; a row may stop before the last column
	private String[] map;
	private BufferedImage tile;
	// camera: how far the map is drawn to the left
	private double x;

	public TileMap(String path) {
		try {
			map = new String(getClass().getResourceAsStream(path).readAllBytes()).split("\n");
			tile = ImageIO.read(getClass().getResourceAsStream("/Tilesets/tile.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public double getx() {
		return x;
	}

	// the bottom row is ground all along
	public int getWidth() {
		return map[map.length - 1].length() * TILE_SIZE;
	}

	public boolean isBlocked(int row, int col) {
		return row >= 0 && row < map.length && col >= 0 && col < map[row].length()
				&& map[row].charAt(col) == '#';
	}

	// centres the view on px, inside the map
	public void setPosition(double px) {
		x = Math.max(Math.min(Game.WIDTH / 2 - px, 0), Game.WIDTH - getWidth());
	}

	public void draw(Graphics2D g) {
		int first = (int) -x / TILE_SIZE;
		for (int r = 0; r < map.length; r++) {
			for (int c = first; c <= first + Game.WIDTH / TILE_SIZE; c++) {
				if (isBlocked(r, c)) g.drawImage(tile, (int) x + c * TILE_SIZE, r * TILE_SIZE, null);
			}
		}
	}
}
