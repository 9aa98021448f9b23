/*
 * Test helper that boots the game inside the headless emulator, feeds it pointer events and reads
 * private fields by reflection.
 */
package com.fenverel.radiantjewels.statemachine;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in-process in the headless emulator and taps its screen.
 */
public class Phone {
    public static StateMachine start(int height) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "--resizableDevice", "240",
                String.valueOf(height), "--propertiesjad", "jewels.jad", "com.fenverel.radiantjewels.MainMIDlet"});
        // Polls for up to about 10 seconds (100 tries, 100 ms apart) until the MIDlet has a
        // current displayable. Returns null if none appears.
        for (int i = 0; i < 100; i++) {
            MIDlet midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet != null && Display.getDisplay(midlet).getCurrent() != null) {
                return (StateMachine) Display.getDisplay(midlet).getCurrent();
            }
            Thread.sleep(100);
        }
        return null;
    }

    public static void tap(StateMachine stateMachine, int x, int y) {
        // Presses and then releases at one point, so Activity reports the release for the button
        // it pressed. The calls run on the test thread.
        stateMachine.pointerPressed(x, y);
        stateMachine.pointerReleased(x, y);
    }

    /** Reads a view's private field, as the screen would show it. */
    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared by the owner's own class, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
