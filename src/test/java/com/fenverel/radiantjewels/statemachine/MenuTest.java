/*
 * Drives the menu with taps in the headless emulator. The tests run in name order on one shared
 * canvas, each starting from the menu the previous one returned to. c_ runs last because it ends
 * the MIDlet.
 */
package com.fenverel.radiantjewels.statemachine;

import static org.junit.Assert.*;

import com.fenverel.radiantjewels.views.AboutView;
import com.fenverel.radiantjewels.views.HelpView;
import com.fenverel.radiantjewels.views.MenuView;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
    private static StateMachine sm;

    @BeforeClass
    public static void start() throws Exception {
        sm = Phone.start(400);
    }

    @Test
    public void a_helpOpensAndBackReturns() {
        assertTrue(sm.current instanceof MenuView);
        // On the menu, (20, 20) opens help and (220, 20) opens about. On the help and about
        // screens, (220, 20) is the back point.
        Phone.tap(sm, 20, 20);
        assertTrue(sm.current instanceof HelpView);
        Phone.tap(sm, 220, 20);
        assertTrue(sm.current instanceof MenuView);
    }

    @Test
    public void b_aboutShowsTheJadAndBackReturns() throws Exception {
        Phone.tap(sm, 220, 20);
        assertTrue(sm.current instanceof AboutView);
        String about = (String) Phone.field(sm.current, "aboutString");
        // The about text comes from the JAD properties loaded by Phone.start.
        assertTrue(about, about.startsWith("Jewels v 1.0") && about.indexOf("Developer: Studio") > 0);
        Phone.tap(sm, 220, 20);
        assertTrue(sm.current instanceof MenuView);
    }

    @Test
    public void c_exitIsShownAndEndsTheMidlet() {
        Image screen = Image.createImage(240, 400);
        ((MenuView) sm.current).paint(screen.getGraphics(), 0, 0);
        int[] exit = new int[80 * 40];
        // Copies the 80x40 block at (160, 320), where the exit button lies, and looks for any pure
        // black pixel, which is the colour of button labels. The mask drops alpha.
        screen.getRGB(exit, 0, 80, 160, 320, 80, 40);
        boolean label = false;
        for (int i = 0; i < exit.length; i++) {
            label |= (exit[i] & 0xFFFFFF) == 0;
        }
        assertTrue(label);
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        Phone.tap(sm, 230, 330);
        // After notifyDestroyed the emulator no longer holds a context for the MIDlet.
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
