/*
 * Main menu that draws a title and six options over a background picked from Settings, moves a
 * wrapping highlight with the arrow keys and acts on Enter. New game and Continue pass a six-slot
 * record to state 5, Commands and Settings open their own windows and disable the game window,
 * Audio opens state 4, and Exit ends the process.
 */
package GameState;

import TileMap.Background;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import main.Game;
import main.menuOptions.Help;
import main.menuOptions.Settings;

import save.SaveManager;

public class MenuState extends GameState {

    private Font SPB;
    private Background bg;
    private SaveManager sm;

    private int currentSelection = 0;
    private String[] options = {"Nuova partita", "Continua",
            "Comandi", "Impostazioni",
            "Audio", "Esci"};
    /**
     * Record used for a new game and for the Audio screen: world 1, level 1, x 64, y 300, health
     * 5, then 2500.
     */
    private int[] empty = {1, 1, 64, 300, 5, 2500};

    private Color titleColor;
    private Font titleFont;

    private Font font;

    public MenuState(GameStateManager gsm) {

        super(gsm);
        if (Settings.backgroundSelection == 0) {
            bg = new Background("/Backgrounds/sea.png");
        } else if (Settings.backgroundSelection == 1) {
            bg = new Background("/Backgrounds/cave.png");
        } else {
            bg = new Background("/Backgrounds/error.jpg");
        }

        titleColor = new Color(100, 0, 100);
        titleFont = new Font("Calibri", Font.PLAIN, 48);

        font = new Font("Calibri", Font.BOLD, 24);

    }

    public void init() {}

    @Override
    protected void update() {
        // Rebuilt on every update, so a background chosen in the Settings window shows up without
        // reopening the menu; 0 is sea, 1 cave, any other value the error image.
        if (Settings.backgroundSelection == 0) {
            bg = new Background("/Backgrounds/sea.png");
        } else if (Settings.backgroundSelection == 1) {
            bg = new Background("/Backgrounds/cave.png");
        } else {
            bg = new Background("/Backgrounds/error.jpg");
        }

        bg.update();
    }

    protected void draw(Graphics2D g) {
        bg.draw(g);

        g.setColor(titleColor);
        g.setFont(titleFont);
        g.drawString("Super Tonio Bros", 85, 64);

        g.setFont(font);
        for (int i = 0; i < options.length; i++) {
            if (i == currentSelection) g.setColor(Color.BLACK);
            else g.setColor(Color.RED);
            // Rows sit 24 pixels apart from baseline 98, so option 0 is at y 98 and option 5 at y
            // 218, all at x 87.
            g.drawString(options[i], 85 + 2, 70 + i * 24 + 28);
        }
    }

    protected void keyPressed(int k) {

        // The highlight wraps: Down on option 5 returns to 0, Up on option 0 jumps to 5.
        if (k == KeyEvent.VK_DOWN) {
            currentSelection++;
            if (currentSelection >= options.length) currentSelection = 0;
        } else if (k == KeyEvent.VK_UP) {
            currentSelection--;
            if (currentSelection < 0) currentSelection = options.length - 1;
        }
        if (k == KeyEvent.VK_ENTER) {
            if (currentSelection == 0) {
                // The save is reset before the default record is handed to state 5; Continue
                // passes whatever SaveManager.loadSave returns instead.
                SaveManager.startNewGame();
                gsm.setState(5, 1, empty);
            } else if (currentSelection == 1) {
                gsm.setState(5, 6, SaveManager.loadSave());
            } else if (currentSelection == 2) {
                Help.main(null);
                // A disabled Swing window gets no key events, so the menu ignores input while it
                // stays disabled.
                Game.window.setEnabled(false);
            } else if (currentSelection == 3) {
                Settings.main(null);

                Game.window.setEnabled(false);
            } else if (currentSelection == 4) {
                gsm.setState(4, 4, empty);
            } else if (currentSelection == 5) {
                System.exit(0);
            }

        }

    }

    protected void keyReleased(int k) {}

}
