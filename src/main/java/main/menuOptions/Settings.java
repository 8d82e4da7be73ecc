/*
 * Lets the player pick a background from a combo box; the choice lives in a static field that
 * keeps its value between openings, and the box starts on it.
 */
package main.menuOptions;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

public class Settings {

	// 0 sea, 1 cave
	public static int backgroundSelection;

	public static void main(String[] args) {
		JComboBox<String> box = new JComboBox<>(new String[] {"Mare", "Grotta"});
		box.setSelectedIndex(backgroundSelection);
		box.addActionListener(e -> backgroundSelection = box.getSelectedIndex());
		box.setBorder(BorderFactory.createTitledBorder("Sfondo"));
		Help.open("Impostazioni", box);
	}
}
