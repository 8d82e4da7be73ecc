/*
 * Keeps the progress array in save.txt in the working directory, one integer per line; loadSave
 * falls back to the new-game values when the file is missing or cannot be read as six integers.
 */
package save;

import java.io.File;
import java.io.PrintWriter;
import java.util.Scanner;

public class SaveManager {

	private static final File SAVE = new File("save.txt");

	/** world, level, x, y, health, donut: the same as MenuState's new-game data. */
	private static final int[] NEW_GAME = {1, 1, 64, 300, 5, 2500};

	public static void startNewGame() {
		save(NEW_GAME);
	}

	public static int[] loadSave() {
		int[] data = new int[6];
		try (Scanner in = new Scanner(SAVE)) {
			for (int i = 0; i < data.length; i++) data[i] = in.nextInt();
			return data;
		} catch (Exception e) {
			// A copy, so callers may change the array without altering NEW_GAME.
			return NEW_GAME.clone();
		}
	}

	public static void save(int[] data) {
		try (PrintWriter out = new PrintWriter(SAVE)) {
			for (int d : data) out.println(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
