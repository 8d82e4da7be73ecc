/*
 * Small Swing windows opened over the game: main shows the control keys, and open, which Settings
 * also uses, wraps a component in a frame that re-enables Game.window when it closes.
 */
package main.menuOptions;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

import main.Game;

public class Help {

	public static void main(String[] args) {
		open("Comandi", new JLabel("<html>Frecce su/gi\u00f9: scegli<br>Invio: conferma<br>"
				+ "Frecce sinistra/destra: cammina<br>Spazio: salta<br>"
				+ "T: anteprima della musica<br>Esc: torna al menu</html>"));
	}

	/** Shows content in a window whose closing enables Game.window again. */
	static void open(String title, Component content) {
		JFrame frame = new JFrame(title);
		frame.add(content);
		// Dispose rather than exit, so the game keeps running and windowClosed fires; Game.window
		// must be set by then.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				Game.window.setEnabled(true);
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
}
