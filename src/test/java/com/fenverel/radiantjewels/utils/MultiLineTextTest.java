/*
 * Checks MultiLineText's wrapping and drag scrolling through its private fields, with the emulator
 * running to supply fonts.
 */
package com.fenverel.radiantjewels.utils;

import static org.junit.Assert.*;

import com.fenverel.radiantjewels.statemachine.Phone;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class MultiLineTextTest {
    private static final String LONG = "Tap a jewel, then tap a jewel next to it to swap the two. Three or more of a kind "
            + "vanish. Tap a jewel, then tap a jewel next to it to swap the two. Three or more of a kind vanish.";

    @BeforeClass
    public static void start() throws Exception {
        // Starts the emulator so the MIDP Font calls below have a device behind them.
        Phone.start(400);
    }

    @Test
    public void rowsStayWithinTheWidth() throws Exception {
        String[] rows = (String[]) Phone.field(new MultiLineText(LONG, 225, 200, 0, 30), "textRows");
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            // Each row must fit in 225 - 2 - 20 - 4 = 199 pixels. Joining the rows with single
            // spaces must give back the text, so breaks fall only at spaces.
            assertTrue(rows[i], Font.getDefaultFont().stringWidth(rows[i]) <= 225 - 2 - 20 - 4);
            all.append(i > 0 ? " " : "").append(rows[i]);
        }
        assertTrue(rows.length > 1);
        assertEquals(LONG, all.toString());
    }

    @Test
    public void dragScrollsOnlyWhenDraggable() throws Exception {
        MultiLineText text = drag(new MultiLineText(LONG, 225, 100, 0, 30));
        // A long draggable text scrolls: currentY leaves -30 and scrollbarTop goes past 30.
        assertTrue(((Integer) Phone.field(text, "currentY")).intValue() > -30);
        assertTrue(((Integer) Phone.field(text, "scrollbarTop")).intValue() > 30);
        MultiLineText fixed = new MultiLineText(LONG, 225, 100, 0, 30);
        fixed.setDraggeable(false);
        // When the text is not draggable, or is short enough to fit, currentY stays at -30.
        assertEquals(-30, ((Integer) Phone.field(drag(fixed), "currentY")).intValue());
        assertEquals("a text that fits does not move", -30,
                ((Integer) Phone.field(drag(new MultiLineText("Jewels", 225, 100, 0, 30)), "currentY")).intValue());
    }

    private static MultiLineText drag(MultiLineText text) {
        text.pointerPressed(50, 90);
        // Drags up 55 pixels from the press in 11 steps of 5 pixels, from y 85 down to 35.
        for (int y = 85; y > 30; y -= 5) text.pointerDragged(50, y);
        return text;
    }
}
