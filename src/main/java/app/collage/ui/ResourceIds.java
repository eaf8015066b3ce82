package app.collage.ui;

import java.util.ArrayList;

/**
 * Holds two static int arrays of ids, both null when the class loads.
 */
public class ResourceIds {
    static {
        new ArrayList<Integer>();
    }

    public static int[] frameIds = null;
    public static int[] stickerIds = null;


}
