/*
 * A tappable Sprite. The factory builds it over a whole image, registers it with an Activity for
 * hit-testing, and tags it with the number that Activity passes back on press and release, plus an
 * ID unique for the run.
 */
package com.fenverel.radiantjewels.components;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A Sprite of its image that its Activity hands presses and releases on by number.
 */
public class NewButton extends Sprite {
    /**
     * Shared counter for IDs. They start at 1 and are never reset.
     */
    private static int lastID = 0;
    private int btnNum;
    private int id;
    private String text;

    private NewButton(Image image, int number) {
        super(image);
        btnNum = number;
        id = ++lastID;
    }

    public static NewButton createButtonWithImage(Activity activity, Image image, int number) {
        NewButton button = new NewButton(image, number);
        activity.addButton(button);
        return button;
    }

    public int getBtnNum() {
        return btnNum;
    }

    public int getID() {
        return id;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Draws the label centred on the button's area.
     */
    public void printText(Graphics g) {
        Font font = Font.getDefaultFont();
        g.setColor(0x000000);
        g.setFont(font);
        // With the TOP anchor, y = top + (height - font height) / 2 centres the text: a 40-pixel
        // button and a 16-pixel font give top + 12. setText must be called first, because
        // drawString rejects null.
        g.drawString(text, getX() + getWidth() / 2, getY() + (getHeight() - font.getHeight()) / 2,
                Graphics.HCENTER | Graphics.TOP);
    }
}
