/*
 * Drives the menu, the help, settings and audio screens and the window through key presses,
 * reading back states, open windows and pixel colours. A static block makes JLayer use one shared
 * NullAudioDevice, so playback needs no sound card and device.isOpen shows whether a track is
 * playing.
 */
package GameState;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.stream.IntStream;

import javax.swing.*;

import javazoom.jl.player.*;
import main.Game;
import main.menuOptions.Settings;
import org.junit.*;

public class MenuTest {

	/** Stands in for the sound card: open while a track plays, closed when it is stopped. */
	static NullAudioDevice device = new NullAudioDevice() {
		// Each write waits 50 ms, so a track stays playing long enough for a test to see the
		// device open.
		protected void writeImpl(short[] samples, int offset, int length) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {}
		}
	};

	static {
		// Runs once when the class initializes: the JavaSound factory is removed and every new
		// audio device is this shared one.
		FactoryRegistry.systemRegistry().removeFactoryType(JavaSoundAudioDeviceFactory.class);
		FactoryRegistry.systemRegistry().addFactory(new AudioDeviceFactory() {
			public AudioDevice createAudioDevice() {
				return device;
			}
		});
	}

	GameStateManager gsm = new GameStateManager();

	void press(int... keys) {
		for (int k : keys) gsm.keyPressed(k);
	}

	static JFrame window(String title) {
		for (Window w : Window.getWindows()) {
			// Only showing frames count, so a disposed window with the same title is not found
			// again.
			if (w.isShowing() && title.equals(((JFrame) w).getTitle())) return (JFrame) w;
		}
		return null;
	}

	static void close(String title) throws Exception {
		window(title).dispatchEvent(new WindowEvent(window(title), WindowEvent.WINDOW_CLOSING));
		// Waits until the events queued on the Swing thread by the close, including windowClosed,
		// have run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	static boolean seen(BufferedImage img, int y, int rgb) {
		// Masks off alpha and looks for an exact colour anywhere on row y of the 640-wide image.
		return IntStream.range(0, 640).anyMatch(x -> (img.getRGB(x, y) & 0xffffff) == rgb);
	}

	@Test
	public void opensOnTheMenuOverTheSea() throws Exception {
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			// Built and painted on the Swing thread, straight into an image.
			Game.main(null);
			Game.window.getContentPane().paint(img.createGraphics());
		});
		assertTrue(seen(img, 479, 0x3c8cdc) && seen(img, 50, 0x640064) && seen(img, 212, 0xff0000));
	}

	@Test
	public void upAndDownWrapAndAudioOpensTheAudioScreen() {
		press(VK_UP, VK_UP, VK_ENTER);
		assertEquals(4, gsm.currentState);
		press(VK_ESCAPE, VK_DOWN, VK_DOWN, VK_ENTER);
		assertEquals(5, gsm.currentState);
	}

	@Test
	public void helpListsTheKeysAndTheMenuWaitsUntilItCloses() throws Exception {
		Game.window = new JFrame();
		press(VK_DOWN, VK_DOWN, VK_ENTER);
		assertFalse(Game.window.isEnabled());
		JLabel keys = (JLabel) window("Comandi").getContentPane().getComponent(0);
		assertTrue(keys.getText().contains("Spazio: salta"));
		close("Comandi");
		assertTrue(Game.window.isEnabled());
	}

	@Test
	public void choosingCaveInSettingsChangesTheMenuBackground() throws Exception {
		Game.window = new JFrame();
		press(VK_DOWN, VK_DOWN, VK_DOWN, VK_ENTER);
		((JComboBox<?>) window("Impostazioni").getContentPane().getComponent(0)).setSelectedIndex(1);
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		gsm.update();
		gsm.draw(img.createGraphics());
		// Reset before asserting so a failure does not leave the other background for later tests.
		Settings.backgroundSelection = 0;
		assertTrue(seen(img, 479, 0x503c28));
		close("Impostazioni");
		assertTrue(Game.window.isEnabled());
	}

	@Test
	public void audioChoicesStayAndThePreviewPlaysUntilEsc() {
		press(VK_UP, VK_UP, VK_ENTER, VK_ENTER, VK_DOWN, VK_ENTER, VK_ESCAPE, VK_ENTER);
		SoundOptions audio = (SoundOptions) gsm.states[4];
		assertTrue(SoundOptions.music && audio.sfx && audio.currentSelection == 0);
		// Music is switched back off so later tests do not start level tracks; T then starts the
		// preview and Esc stops it.
		SoundOptions.music = false;
		press(VK_T);
		assertTrue(device.isOpen());
		press(VK_ESCAPE);
		assertFalse(device.isOpen());
	}

	@Test
	public void esciEndsTheProgram() {
		// Permits everything but exit, turning System.exit into a SecurityException that carries
		// the status; finally removes it.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission p) {}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			press(VK_UP, VK_ENTER);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
