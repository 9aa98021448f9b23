/*
 * Entry point that builds the single StateMachine canvas the first time it starts and puts it on
 * the display.
 */
package com.fenverel.radiantjewels;

import com.fenverel.radiantjewels.statemachine.StateMachine;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start class: shows the StateMachine.
 */
public class MainMIDlet extends MIDlet {
    private StateMachine stateMachine;

    protected void startApp() {
        // The canvas is kept across pause and resume, so a second startApp reuses it and its
        // repaint thread.
        if (stateMachine == null) stateMachine = new StateMachine(this);
        Display.getDisplay(this).setCurrent(stateMachine);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
