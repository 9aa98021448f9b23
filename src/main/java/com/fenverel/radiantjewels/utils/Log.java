/*
 * Prints a message to standard output while the LOGGING constant is true.
 */
package com.fenverel.radiantjewels.utils;

public final class Log {
    private static final boolean LOGGING = true;
    
    public static void log(String logStr) {
        if (LOGGING) System.out.println(logStr);
    }
    
}
