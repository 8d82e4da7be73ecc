/*
 * Cycles through frames by elapsed time: update moves on one frame once more than delay
 * milliseconds have passed, wraps back to the first and marks playedOnce; setFrames must come
 * before update or getImage.
 */
package Entity;

import java.awt.image.BufferedImage;

public class Animation {

	private BufferedImage[] frames;
	private int currentFrame;
	private long startTime;
	private long delay;
	private boolean playedOnce;

	public void setFrames(BufferedImage[] frames) {
		this.frames = frames;
		currentFrame = 0;
		startTime = System.nanoTime();
		playedOnce = false;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public void update() {
		// Counts whole milliseconds: with a delay of 100 the frame changes on the first update at
		// least 101 ms after the last change.
		if ((System.nanoTime() - startTime) / 1000000 > delay) {
			currentFrame++;
			startTime = System.nanoTime();
		}
		if (currentFrame == frames.length) {
			currentFrame = 0;
			playedOnce = true;
		}
	}

	public BufferedImage getImage() {
		return frames[currentFrame];
	}

	public boolean hasPlayedOnce() {
		return playedOnce;
	}
}
