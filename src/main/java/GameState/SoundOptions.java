/*
 * Audio settings screen listing two toggles, music and effects, over the background chosen in
 * Settings. update rebuilds the background and rewrites both labels from the flags, Enter flips
 * the flag of the highlighted row, T plays a preview track loaded from the working directory's
 * parent, and Escape stops that track and returns to state 0.
 */
package GameState;

import Audio.AudioPlayer;

import TileMap.Background;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.File;

import main.menuOptions.Settings;

public class SoundOptions extends GameState {

    private Background bg;
    private AudioPlayer tryMusic;

    public int currentSelection;

    /**
     * Record handed to state 0 on Escape.
     */
    private int[] empty = {1, 1, 64, 300, 1, 0};

    /**
     * music is static, so every instance and any other class reading SoundOptions.music see the
     * same value; sfx belongs to this instance. Both start false, yet the labels show On until the
     * first update rewrites them.
     */
    public static boolean music;
    public boolean sfx;

    /**
     * Used only to build the initial labels; afterwards update overwrites audioOptions directly.
     */
    public String[] audioOptionsChoice = {"On", "On"};
    public String[] audioOptions = {"Musica:      " + audioOptionsChoice[0],
            "Effetti:     " + audioOptionsChoice[1]};


    public SoundOptions(GameStateManager gsm) {
        super(gsm);

        if (Settings.backgroundSelection == 0) {
            bg = new Background("/Backgrounds/sea.png");
        } else if (Settings.backgroundSelection == 1) {
            bg = new Background("/Backgrounds/cave.png");
        } else {
            bg = new Background("/Backgrounds/error.jpg");
        }

        File musicFile = new File(System.getProperty("user.dir"));
        // The path is built from the parent of the working directory with / separators, which
        // Windows accepts too: /game/bin gives /game/res/Audio/Music/cave.mp3. If the working
        // directory is a root, getParentFile returns null and the path starts with "null".
        File musicPath = new File(musicFile.getParentFile() + "/res/Audio/Music/cave.mp3");
        System.out.println(musicPath);
        // One player per screen instance: T starts it and Escape stops it.
        tryMusic = new AudioPlayer(musicPath);

        currentSelection = 0;
    }

    public void init() {
        currentSelection = 0;
    }

    @Override
    protected void update() {

        // Re-read every update, with the same sea, cave and error mapping as the menu, so a
        // Settings change applies immediately.
        if (Settings.backgroundSelection == 0) {
            bg = new Background("/Backgrounds/sea.png");
        } else if (Settings.backgroundSelection == 1) {
            bg = new Background("/Backgrounds/cave.png");
        } else {
            bg = new Background("/Backgrounds/error.jpg");
        }


        bg.update();

        // Both branches below overwrite this, so ERROR is never shown.
        String tempChoice = "ERROR";

        if (music) tempChoice = "On";
        else tempChoice = "Off";
        audioOptions[0] = "Musica:      " + tempChoice;

        if (sfx) tempChoice = "On";
        else tempChoice = "Off";
        audioOptions[1] = "Effetti:     " + tempChoice;

    }

    protected void draw(Graphics2D g) {
        bg.draw(g);

        g.setColor(new Color(100, 0, 100));
        // No font is set here, so the heading uses whatever font the Graphics2D already carries.
        g.drawString("Impostazioni audio", 5, 25);

        for (int i = 0; i < audioOptions.length; i++) {
            if (i == currentSelection) g.setColor(Color.RED);
            else g.setColor(Color.BLACK);
            // Rows are 30 pixels apart at y 60 and 90.
            g.drawString(audioOptions[i], 15, 60 + i * 30);
        }

        g.drawString("Premi il tasto T per l'anteprima", 50, 200);

    }

    protected void keyPressed(int k) {

        if (k == KeyEvent.VK_UP) {
            currentSelection--;
            if (currentSelection < 0) currentSelection = audioOptions.length - 1;
        }
        if (k == KeyEvent.VK_DOWN) {
            currentSelection++;
            if (currentSelection >= audioOptions.length) currentSelection = 0;
        }
        // Only the flag changes here; the label catches up on the next update.
        if (k == KeyEvent.VK_ENTER) {
            if (currentSelection == 0) {
                if (music) music = false;
                else music = true;
            } else if (currentSelection == 1) {
                if (sfx) sfx = false;
                else sfx = true;
            }

        }
        if (k == KeyEvent.VK_T) {
            try {
                tryMusic.play();
            } catch (Exception e) {
                // Errors are printed and swallowed, so a failing player never blocks the rest of
                // the key handling.
                e.printStackTrace();
            }
        }
        if (k == KeyEvent.VK_ESCAPE) {
            try {
                tryMusic.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Leaving happens after the stop attempt, even if stop threw.
            gsm.setState(0, 0, empty);
        }

    }

    protected void keyReleased(int k) {}

}
