/*
 * Holds two static int array slots, iconIds and iconIdsAlt, both starting as null.
 */
package app.collage.ui;

import java.util.ArrayList;

public class IconIds {

    static {
        new ArrayList<>();
    }

    public static int[] iconIds = null;

    public static int[] iconIdsAlt = null;
}
