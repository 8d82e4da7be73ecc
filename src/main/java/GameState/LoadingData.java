/*
 * Receives a six-int save record, keeps it, and switches to the level it names. Each update
 * rebuilds the record and, for level 1 or 2, starts a one-shot Swing timer that sets the manager
 * to the state numbered like the level and hands the record on. Drawing and keys do nothing.
 */
package GameState;

import java.awt.Graphics2D;

import javax.swing.Timer;

public class LoadingData extends GameState{
	
	private int world;
	private int level;
	private int x;
	private int y;
	private int health;
	private int donut;
	
	private boolean started = false;
	
	public LoadingData(GameStateManager gsm, int[] data) {
		super(gsm);
		storeData(data);
	}
	
	/**
	 * Slot order is world, level, x, y, health, donut; an array shorter than six throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void storeData(int[] data) {
		world = data[0];
		level = data[1];
		x = data[2];
		y = data[3];
		health = data[4];
		donut = data[5];
		System.out.println(world + " - " + level + " - " + x + " - " + y + " - " + health + " - "+ donut);
	}
	
	public void init() {}
	
	protected void update() {
		System.out.println("PORCO DIO " + world + " - " + level + " - " + x + " - " + y + " - " + health + " - "+ donut);
		int[] data = {world, level, x, y, health, donut};
		for(int i = 0; i < data.length; i++) {
			System.out.println(data[i]);
		}
		// switch to the saved level on the next timer tick
		if(level == 1) {
			Timer timer = new Timer(1, e -> {
				gsm.currentState = 1;
				gsm.setState(1, 1, data);
			});
			timer.setRepeats(false);
	        timer.start();
		}
		else {
			if(level == 2) {
				Timer timer = new Timer(1, e -> {
					gsm.currentState = 2;
					gsm.setState(2, 2, data);		
				});
				timer.setRepeats(false);
		        timer.start();	
			}
		}
		
	}
	
	protected void draw(Graphics2D g) {}
	
	protected void keyPressed(int k) {}
	
	protected void keyReleased(int k) {}

}
