/*
 * Full-screen canvas that owns the current screen. handleEvent turns an event number into a
 * screen, building each screen once and caching it by number, then repaints. Painting and pointer
 * input go straight to the current screen, and a background thread repaints while that screen
 * reports it is not ready. After a game is left, a score line is drawn over the menu until
 * removeText clears it.
 */
package com.fenverel.radiantjewels.statemachine;

import com.fenverel.radiantjewels.components.Activity;
import com.fenverel.radiantjewels.content.L10n;
import com.fenverel.radiantjewels.interfaces.ActivityListener;
import com.fenverel.radiantjewels.utils.Log;
import com.fenverel.radiantjewels.views.AboutView;
import com.fenverel.radiantjewels.views.GameView;
import com.fenverel.radiantjewels.views.HelpView;
import com.fenverel.radiantjewels.views.MenuView;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The full-screen canvas: builds each view once, switches between them on the views' events,
 * paints the current one and hands it the pointer.
 */
public class StateMachine extends Canvas implements ActivityListener, Runnable {
    /**
     * Full-screen size, read by the screens and by GameLogic.
     */
    public static int displayWidth;
    public static int displayHeight;
    private static MIDlet mainMIDlet;
    private Hashtable views = new Hashtable();
    Activity current;
    private String text;

    public StateMachine(MIDlet midlet) {
        mainMIDlet = midlet;
        // Full screen is switched on before the size is read, so the sizes cover the whole
        // display.
        setFullScreenMode(true);
        displayWidth = getWidth();
        displayHeight = getHeight();
        // Sets current before the thread starts, because run and paint use it without a null
        // check.
        handleEvent(101);
        new Thread(this).start();
    }

    public static MIDlet getMainMIDlet() {
        return mainMIDlet;
    }

    public void handleEvent(int event) {
        Log.log("StateMachine.handleEvent(" + event + ")");
        // Exit ends the MIDlet without changing screens.
        if (event == 333) {
            mainMIDlet.notifyDestroyed();
            return;
        }
        Activity previous = current;
        Integer key = new Integer(event);
        // Screens are kept by event number: a cached screen only refreshes, while a new one
        // initialises once. Any number other than 102, 103, 104 and 333 builds a MenuView under
        // its own key.
        Activity view = (Activity) views.get(key);
        if (view != null) {
            view.refreshResources();
        } else {
            if (event == 102) view = new AboutView(this, displayWidth, displayHeight);
            else if (event == 103) view = new HelpView(this, displayWidth, displayHeight);
            else if (event == 104) view = new GameView(this, displayWidth, displayHeight);
            else view = new MenuView(this, displayWidth, displayHeight);
            views.put(key, view);
            view.initResources();
        }
        current = view;
        if (previous instanceof GameView) {
            // Set whenever the screen being left was the game, for example "Score: 50".
            text = L10n.get("Score") + " " + ((GameView) previous).getTotalScore();
        }
        repaint();
    }

    public void removeText() {
        text = null;
    }

    protected void paint(Graphics g) {
        current.paint(g, 0, 0);
        if (text != null && current instanceof MenuView) {
            g.setColor(0x000000);
            // Drawn 30 pixels below the centre, which is y 230 on a 400-high screen.
            g.drawString(text, displayWidth / 2, displayHeight / 2 + 30, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void pointerPressed(int x, int y) {
        current.pointerPressed(x, y);
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        current.pointerReleased(x, y);
        repaint();
    }

    protected void pointerDragged(int x, int y) {
        current.pointerDragged(x, y);
        repaint();
    }

    /**
     * Repaints a view that is not ready about 20 times a second.
     */
    public void run() {
        while (true) {
            if (!current.isReady()) repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }
}
