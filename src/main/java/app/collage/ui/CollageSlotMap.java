package app.collage.ui;

import java.util.ArrayList;

/**
 * Both maps start null. viewIndexMap must be assigned before any Editor4FrameClickListener tap
 * indexes it.
 */
public class CollageSlotMap {
    public static int[] viewIndexMap;
    public static int[] backupIndexMap;

    static {
        new ArrayList<>();
        viewIndexMap = null;
        backupIndexMap = null;
    }
}
