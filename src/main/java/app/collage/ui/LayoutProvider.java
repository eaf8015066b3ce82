/*
 * Computes the photo-region outlines of CollageEditorActivity6's frames on every call, from the
 * frame's index in frameThumbs alone, and getPoints turns them into centres through
 * FrameGrid.centres. No geometry is cached.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of CollageEditorActivity6: its frame drawables, in the order of their thumbnails
 * LayoutIds.maskIds, and per frame the photo slot points and the outlines of the photo regions
 * (coordinates on a 600x600 frame). Frame i has i % 4 + 1 regions side by side, as columns in
 * frames 0-3, 8-11, ... and as rows in frames 4-7, 12-15, ...; its drawable
 * layoutprovider_(i+1) draws the bars around them, transparent inside.
 */
public class LayoutProvider {
    /**
     * A frame's position here alone decides its region count and orientation.
     */
    public static final int[] frameThumbs = new int[] {
            R.drawable.layoutprovider_1, R.drawable.layoutprovider_2, R.drawable.layoutprovider_3, R.drawable.layoutprovider_4,
            R.drawable.layoutprovider_5, R.drawable.layoutprovider_6, R.drawable.layoutprovider_7, R.drawable.layoutprovider_8,
            R.drawable.layoutprovider_9, R.drawable.layoutprovider_10, R.drawable.layoutprovider_11, R.drawable.layoutprovider_12,
            R.drawable.layoutprovider_13, R.drawable.layoutprovider_14, R.drawable.layoutprovider_15, R.drawable.layoutprovider_16,
            R.drawable.layoutprovider_17, R.drawable.layoutprovider_18, R.drawable.layoutprovider_19, R.drawable.layoutprovider_20,
            R.drawable.layoutprovider_21, R.drawable.layoutprovider_22, R.drawable.layoutprovider_23, R.drawable.layoutprovider_24,
            R.drawable.layoutprovider_25, R.drawable.layoutprovider_26, R.drawable.layoutprovider_27, R.drawable.layoutprovider_28,
            R.drawable.layoutprovider_29, R.drawable.layoutprovider_30, R.drawable.layoutprovider_31
    };

    /**
     * Returns the photo anchor points of a frame, looked up by its drawable id: the centre of each
     * outline. Any other id, 0 included, gives null.
     */
    public final float[][] getPoints(int frame) {
        // A null from getPaths, for an unknown id, passes through centres as null.
        return FrameGrid.centres(getPaths(frame));
    }

    /**
     * Maps a frame drawable id to its outlines, one rectangle per photo region written with its
     * first point repeated at the end, or null for an id outside frameThumbs.
     */
    public static float[][][] getPaths(int frame) {
        int i = FrameGrid.indexOf(frameThumbs, frame);
        if (i < 0) {
            return null;
        }
        // 20 px bars around and between the regions.
        int count = i % 4 + 1;
        // Example: index 2 gives count 3 and size (560 - 40) / 3 ≈ 173.33, so the regions start at
        // 20, 213.33 and 406.67 and the last ends at 580.
        float size = (560f - 20 * (count - 1)) / count;
        float[][][] outlines = new float[count][][];
        for (int s = 0; s < count; s++) {
            float a = 20 + s * (size + 20);
            float b = a + size;
            // Example: index 5 has i / 4 = 1, which is odd, so its two regions are rows: (20,
            // 20)-(580, 290) and (20, 310)-(580, 580).
            outlines[s] = (i / 4) % 2 == 0 ? FrameGrid.outline(a, 20, b, 580) : FrameGrid.outline(20, a, 580, b);
        }
        return outlines;
    }
}
