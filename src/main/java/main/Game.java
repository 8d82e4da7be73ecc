/*
 * Starts the program: main puts a Game panel in a fixed-size window kept in a static field, and
 * the panel forwards key codes to a GameStateManager and, on a Swing timer, updates it and
 * repaints, drawing the current state in paintComponent.
 */
package main;

import GameState.GameStateManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/** The game's panel, which draws the current state about 60 times a second. */
public class Game extends JPanel implements KeyListener {

	public static final int WIDTH = 640;
	public static final int HEIGHT = 480;

	public static JFrame window;

	private GameStateManager gsm = new GameStateManager();

	public static void main(String[] args) {
		window = new JFrame("Super Tonio Bros");
		window.setContentPane(new Game());
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setResizable(false);
		window.pack();
		window.setVisible(true);
	}

	public Game() {
		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		// The panel must be focusable to receive the key events it listens for.
		setFocusable(true);
		addKeyListener(this);
		// The loop runs on the Swing event thread, like LoadingData's timer.
		new Timer(1000 / 60, e -> {
			gsm.update();
			repaint();
		}).start();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		gsm.draw((Graphics2D) g);
	}

	public void keyPressed(KeyEvent e) {
		gsm.keyPressed(e.getKeyCode());
	}

	public void keyReleased(KeyEvent e) {
		gsm.keyReleased(e.getKeyCode());
	}

	public void keyTyped(KeyEvent e) {}
}
