package Entity;

import TileMap.TileMap;

import java.awt.Graphics2D;

public abstract class MapObject {

	protected TileMap tileMap;
	protected double xmap;

	// x and y are the centre of the cwidth x cheight collision box
	protected double x, y, dx, dy, xtemp, ytemp, fallSpeed, maxFallSpeed;
	protected int width, height, cwidth, cheight;
	protected Animation animation;

	public MapObject(TileMap tm) {
		tileMap = tm;
	}

	public int getx() {
		return (int) x;
	}

	public int gety() {
		return (int) y;
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void setMapPosition() {
		xmap = tileMap.getx();
	}

	/**
	 * Moves the box by dy, then by dx, stopping it against blocked tiles; the result is left in
	 * xtemp and ytemp. Returns whether there is ground right under the box.
	 */
	public boolean checkTileMapCollision() {
		int ts = TileMap.TILE_SIZE;
		ytemp = y + dy;
		if (blocked(x, ytemp)) {
			ytemp = dy > 0 ? (Math.ceil((ytemp + cheight / 2) / ts) - 1) * ts - cheight / 2
					: Math.floor((ytemp - cheight / 2) / ts) * ts + ts + cheight / 2;
			dy = 0;
		}
		xtemp = x + dx;
		if (blocked(xtemp, ytemp)) {
			xtemp = dx > 0 ? (Math.ceil((xtemp + cwidth / 2) / ts) - 1) * ts - cwidth / 2
					: Math.floor((xtemp - cwidth / 2) / ts) * ts + ts + cwidth / 2;
			dx = 0;
		}
		return blocked(xtemp, ytemp + 1);
	}

	private boolean blocked(double cx, double cy) {
		int ts = TileMap.TILE_SIZE;
		for (int r = (int) Math.floor((cy - cheight / 2) / ts); r * ts < cy + cheight / 2; r++) {
			for (int c = (int) Math.floor((cx - cwidth / 2) / ts); c * ts < cx + cwidth / 2; c++) {
				if (tileMap.isBlocked(r, c)) return true;
			}
		}
		return false;
	}

	public void draw(Graphics2D g) {
		g.drawImage(animation.getImage(), (int) (x + xmap - width / 2), (int) (y - height / 2), null);
	}
}
