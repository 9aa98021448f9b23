/*
 * Fixed English strings looked up by key, from a table filled once when the class loads. get
 * returns null for a key that is not listed.
 */
package com.fenverel.radiantjewels.content;

import java.util.Hashtable;

/**
 * The English texts of the views, by key.
 */
public final class L10n {
    private static final Hashtable texts = new Hashtable();

    static {
        texts.put("btnHelp", "Help");
        texts.put("btnAbout", "About");
        texts.put("btnExit", "Exit");
        texts.put("Developer", "Developer");
        texts.put("Feedback and bugreports", "Feedback and bug reports");
        // The colon is part of the text. StateMachine appends a space and the number, giving for
        // example "Score: 40".
        texts.put("Score", "Score:");
        texts.put("Help", "Tap a jewel, then tap a jewel next to it to swap the two. "
                + "Three or more jewels of a kind in a row or a column vanish and score 10 points each. "
                + "The jewels above fall down and new ones fill in. "
                + "A swap that makes no line is undone. "
                + "You have 60 seconds: score as much as you can.");
    }

    public static String get(String key) {
        return (String) texts.get(key);
    }
}
