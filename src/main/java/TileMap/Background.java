/*
 * Loads one image from the classpath at construction and stretches it over the whole 640 by 480
 * game area on every draw; update does nothing.
 */
package TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import main.Game;

public class Background {

	private BufferedImage image;

	public Background(String path) {
		try {
			image = ImageIO.read(getClass().getResourceAsStream(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void update() {}

	public void draw(Graphics2D g) {
		g.drawImage(image, 0, 0, Game.WIDTH, Game.HEIGHT, null);
	}
}
