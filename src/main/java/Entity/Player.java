/*
 * The player, moved by the left, right and jumping flags: update turns them into velocities, adds
 * gravity, lets MapObject's collision settle the move and stores the result as the new position.
 */
package Entity;

import TileMap.TileMap;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class Player extends MapObject {

	public int health;
	public int donut;
	public boolean left, right, jumping;
	private boolean onGround;

	public Player(TileMap tm, int health, int donut) {
		super(tm);
		this.health = health;
		this.donut = donut;
		width = 32;
		height = 32;
		cwidth = 32;
		cheight = 32;
		fallSpeed = 0.5;
		maxFallSpeed = 10;
		animation = new Animation();
		try {
			animation.setFrames(new BufferedImage[] {ImageIO.read(getClass()
					.getResourceAsStream("/Sprites/player/player.png"))});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addCoin(int n) {
		donut += n;
	}

	public void update() {
		dx = right ? 3 : left ? -3 : 0;
		// onGround comes from the previous update, so a jump starts only while standing on
		// something.
		if (jumping && onGround) dy = -11;
		// Gravity adds 0.5 a frame up to 10; a jump's -11 is -10.5 after this line, so the rise is
		// 10.5 + 10 + ... + 0.5 = 115.5 px.
		dy = Math.min(dy + fallSpeed, maxFallSpeed);
		onGround = checkTileMapCollision();
		setPosition(xtemp, ytemp);
	}
}
