/*
 * Computes, on every call, the photo-region outlines of CollageEditorActivity3's frames from CELLS
 * and the frame's index, and slotsFor derives their centres through FrameGrid.centres. Nothing is
 * cached, so each call returns new arrays.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of CollageEditorActivity3: its frame drawables, in the order of their thumbnails
 * LayoutIds.patternIds, and per frame the photo slot points and the outlines of the photo regions
 * (coordinates on a 600x600 frame). Frame i has i % 4 + 1 regions on a 2x2 grid with 20 px bars
 * (one whole, two halves, a half and two quarters, four quarters), turned a quarter in frames
 * 4-7, 12-15, ...; its drawable patternframes_(i+1) draws the bars, transparent inside.
 */
public class PatternFrames {
    public static final int[] frameIds = new int[] {
            R.drawable.patternframes_1, R.drawable.patternframes_2, R.drawable.patternframes_3, R.drawable.patternframes_4,
            R.drawable.patternframes_5, R.drawable.patternframes_6, R.drawable.patternframes_7, R.drawable.patternframes_8,
            R.drawable.patternframes_9, R.drawable.patternframes_10, R.drawable.patternframes_11, R.drawable.patternframes_12,
            R.drawable.patternframes_13, R.drawable.patternframes_14, R.drawable.patternframes_15, R.drawable.patternframes_16,
            R.drawable.patternframes_17, R.drawable.patternframes_18, R.drawable.patternframes_19
    };

    /** Per region count, the regions as {column, row, columns spanned, rows spanned} of the grid. */
    public static final int[][][] CELLS = {
            {{0, 0, 2, 2}},
            {{0, 0, 1, 2}, {1, 0, 1, 2}},
            {{0, 0, 1, 2}, {1, 0, 1, 1}, {1, 1, 1, 1}},
            {{0, 0, 1, 1}, {1, 0, 1, 1}, {0, 1, 1, 1}, {1, 1, 1, 1}}
    };

    /** The photo slot points of a frame, the centre of each outline; null for an unknown id. */
    public final float[][] slotsFor(int frame) {
        // Passes null through for an unknown id.
        return FrameGrid.centres(outlinesFor(frame));
    }

    /**
     * The outlines of a frame's photo regions, each a rectangle with its first point repeated at
     * the end; null for an id outside frameIds.
     */
    public static float[][][] outlinesFor(int frame) {
        int i = FrameGrid.indexOf(frameIds, frame);
        if (i < 0) {
            return null;
        }
        // The index modulo four picks the region count; for example, index 2 or 6 gives three
        // regions.
        int[][] cells = CELLS[i % 4];
        // Example: index 5 uses CELLS[1] turned, so its halves become rows, (20, 20)-(580, 290)
        // and (20, 310)-(580, 580).
        boolean turned = (i / 4) % 2 == 1;
        float[][][] outlines = new float[cells.length][][];
        for (int s = 0; s < cells.length; s++) {
            int[] c = cells[s];
            // Each grid step is 290, a 270 cell plus a 20 bar. Example: {1, 0, 1, 2} gives l = 310
            // and t = 20.
            float l = 20 + c[0] * 290, t = 20 + c[1] * 290;
            // Subtracting 20 drops the final bar, so {1, 0, 1, 2} ends at r = 580 and b = 580.
            float r = l + c[2] * 290 - 20, b = t + c[3] * 290 - 20;
            // a turned frame swaps x and y
            outlines[s] = turned ? FrameGrid.outline(t, l, b, r) : FrameGrid.outline(l, t, r, b);
        }
        return outlines;
    }
}
