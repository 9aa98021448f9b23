/*
 * On a 320-high screen, the art is 320 high and the help screen has no back point at (220, 20).
 * The game board has no offset, and the same point does nothing in the game.
 */
package com.fenverel.radiantjewels.statemachine;

import static org.junit.Assert.*;

import com.fenverel.radiantjewels.views.GameView;
import com.fenverel.radiantjewels.views.HelpView;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ShortScreenTest {
    @Test
    public void shortScreenHasShortArtAndNoBackButtons() throws Exception {
        StateMachine sm = Phone.start(320);
        assertEquals(320, ((Image) Phone.field(sm.current, "bg")).getHeight());
        Phone.tap(sm, 20, 20);
        assertTrue(sm.current instanceof HelpView);
        assertEquals(320, ((Image) Phone.field(sm.current, "bg")).getHeight());
        Phone.tap(sm, 220, 20);
        assertTrue(sm.current instanceof HelpView);
        // The game is opened directly, since the help screen cannot go back.
        sm.handleEvent(104);
        assertEquals(0, ((GameLogic) Phone.field(sm.current, "gl")).delta);
        Phone.tap(sm, 220, 20);
        assertTrue(sm.current instanceof GameView);
    }
}
