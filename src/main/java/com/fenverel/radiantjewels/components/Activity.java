/*
 * Base class for the screens: a LayerManager whose view window is the whole screen, plus a list of
 * buttons that it hit-tests itself. A press remembers the first registered button under the point
 * and reports that button's number through buttonIsPressed. A release reports buttonIsReleased
 * only when it lands on that same button. Buttons are tested whether or not they were appended as
 * layers.
 */
package com.fenverel.radiantjewels.components;

import com.fenverel.radiantjewels.interfaces.ActivityInterface;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

/**
 * Base of the views: a LayerManager of the screen's size that hands presses and releases on its
 * registered buttons, painted or not, to the view.
 */
public abstract class Activity extends LayerManager implements ActivityInterface {
    private int width;
    private int height;
    private Vector buttons = new Vector();
    /**
     * Holds the button under the last press, or null. It is cleared on every release, so a release
     * with no press before it reports nothing.
     */
    private NewButton pressed;

    public Activity(int w, int h) {
        width = w;
        height = h;
        setViewWindow(0, 0, w, h);
    }

    public int getActivityWidth() {
        return width;
    }

    public int getActivityHeight() {
        return height;
    }

    /**
     * Package-private, so buttons are registered only through NewButton.createButtonWithImage.
     */
    void addButton(NewButton button) {
        buttons.addElement(button);
    }

    public void removeButton(NewButton button) {
        buttons.removeElement(button);
    }

    public void pointerPressed(int x, int y) {
        pressed = buttonAt(x, y);
        if (pressed != null) buttonIsPressed(pressed.getBtnNum());
    }

    public void pointerReleased(int x, int y) {
        NewButton released = buttonAt(x, y);
        if (released != null && released == pressed) buttonIsReleased(released.getBtnNum());
        pressed = null;
    }

    public void pointerDragged(int x, int y) {
    }

    private NewButton buttonAt(int x, int y) {
        for (int i = 0; i < buttons.size(); i++) {
            NewButton button = (NewButton) buttons.elementAt(i);
            // The box is half-open, so a 30x30 button at (0, 40) covers x 0 to 29 and y 40 to 69.
            // The first match in registration order wins.
            if (x >= button.getX() && x < button.getX() + button.getWidth()
                    && y >= button.getY() && y < button.getY() + button.getHeight()) return button;
        }
        return null;
    }
}
