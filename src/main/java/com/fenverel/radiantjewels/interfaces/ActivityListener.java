package com.fenverel.radiantjewels.interfaces;

/**
 * Takes the views' events: 101 menu, 102 about, 103 help, 104 game, 333 exit.
 */
public interface ActivityListener {
    public void handleEvent(int event);

    public void removeText();
}
