/*
 * Stand-in for outside code that can't be had (the com.am.activity.tools library): only the member
 * that the views call, written from their calls.
 */
package com.am.activity.tools;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class ImageHelper {
    private static Hashtable cache = new Hashtable();

    /**
     * Returns the Image made from the resource at path, made once and cached by path.
     */
    public static Image loadCached(String path) {
        Image image = (Image) cache.get(path);
        if (image == null) {
            try {
                image = Image.createImage(path);
            } catch (IOException e) {
                throw new RuntimeException(path + ": " + e.getMessage());
            }
            cache.put(path, image);
        }
        return image;
    }
}
