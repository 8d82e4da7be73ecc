/*
 * Holds one screen per slot and sends every frame and key to the one in currentState; setState
 * picks the slot and creates screens as needed.
 */
package GameState;

import java.awt.Graphics2D;

public class GameStateManager {

	public int currentState;
	// 0 menu, 1 and 2 the levels, 4 audio screen, 5 loading
	GameState[] states = new GameState[6];

	public GameStateManager() {
		setState(0, 0, null);
	}

	public void setState(int state, int level, int[] data) {
		currentState = state;
		// Loading and the two levels are rebuilt from data on every entry, while the menu and
		// audio screen are made once and kept, so their fields persist; init runs on each entry.
		if (state == 5) {
			states[5] = new LoadingData(this, data);
		} else if (state == 1 || state == 2) {
			states[state] = new LevelState(this, data);
		} else if (states[state] == null) {
			states[state] = state == 0 ? new MenuState(this) : new SoundOptions(this);
		}
		states[state].init();
	}

	public void update() {
		states[currentState].update();
	}

	public void draw(Graphics2D g) {
		states[currentState].draw(g);
	}

	public void keyPressed(int k) {
		states[currentState].keyPressed(k);
	}

	public void keyReleased(int k) {
		states[currentState].keyReleased(k);
	}
}
