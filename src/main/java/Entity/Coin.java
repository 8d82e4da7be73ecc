/*
 * A collectible coin placed at a fixed map position that cycles a six-frame sprite strip and is
 * flagged for removal once it drops below y 465 or the player touches it, which also adds 5 to the
 * player's coins. The constructor loads the art, update runs the position, collision and touch
 * checks each tick, and shouldRemove reports the flag. draw refreshes the map offset before
 * delegating to MapObject.
 */
package Entity;

import TileMap.TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class Coin extends MapObject {

	private BufferedImage[] sprites;
	private BufferedImage[] hitSprites;
	public boolean remove;
	private Player player;

	public Coin(TileMap tm, int nx, int ny, Player player) {

		super(tm);

		fallSpeed = 0.5;
		maxFallSpeed = 10;

		x = nx;
		y = ny;
		width = 16;
		height = 16;
		cwidth = 18;
		cheight = 18;
		this.player = player;
		try {

			BufferedImage spritesheet = ImageIO.read(getClass()
					.getResourceAsStream("/Sprites/items/coin.png"));
			sprites = new BufferedImage[6];
			for (int i = 0; i < sprites.length; i++) {
				// Frame i is cut at x = i * 16 on row 0, so the sheet must be at least 96 pixels
				// wide; if the read or a cut fails, the catch skips the Animation setup below.
				sprites[i] = spritesheet.getSubimage(i * width, 0, width, height);
			}
			animation = new Animation();
			animation.setFrames(sprites);
			animation.setDelay(210);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void getNextPosition() {
		
	}
	public void update() {
		
		// below the visible area
		if(gety()>465) {
			if (animation.hasPlayedOnce()) {
                remove = true;
            }
			remove = true;
		} else {
			getNextPosition();
			checkTileMapCollision();
			setPosition(xtemp, ytemp);
			animation.update();
		}
		// collected when the player overlaps the coin
		if(player.getx()>xtemp - cwidth && player.getx()< xtemp + cwidth
        		&& player.gety()>ytemp-cheight && player.gety()< ytemp + cheight){
			player.addCoin(5);
			remove = true;
		}
	}
	
	public boolean shouldRemove() {
        return remove;
    }
	public void draw(Graphics2D g) {
		setMapPosition();
		super.draw(g);
	}
}
