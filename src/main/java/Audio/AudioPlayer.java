/*
 * Plays one MP3 file through JLayer: play first closes any track this object started, then decodes
 * on a new thread so the caller returns at once; stop closes it.
 */
package Audio;

import java.io.File;
import java.io.FileInputStream;

import javazoom.jl.player.Player;

public class AudioPlayer {

	private File file;
	private Player player;

	public AudioPlayer(File file) {
		this.file = file;
	}

	public void play() throws Exception {
		stop();
		Player p = new Player(new FileInputStream(file));
		player = p;
		new Thread(() -> {
			try {
				p.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	public void stop() {
		if (player != null) player.close();
	}
}
