/*
 * Precomputes, when the class loads, the cell outlines for every PhotoCollageActivity frame from
 * LAYOUTS inset by GAP, and their centres for each instance. Lookups map a drawable id to its
 * index with FrameGrid.indexOf and return those arrays.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of PhotoCollageActivity: its frame drawables together with, per frame, the photo
 * anchor points and the outlines of the photo cells (coordinates on a 600x600 frame). Frame i has
 * the cells LAYOUTS[i modulo 4] (two side by side, two stacked, one over two, two by two), each
 * inset by GAP; its drawable frametemplates_(i+1) fills the bars between them, transparent inside.
 */
public class FrameTemplates {
    /** One frame per thumbnail of LayoutIds.textureIds, in the same order. */
    public static final int[] stickerResIds = new int[] {
            R.drawable.frametemplates_1, R.drawable.frametemplates_2, R.drawable.frametemplates_3, R.drawable.frametemplates_4,
            R.drawable.frametemplates_5, R.drawable.frametemplates_6, R.drawable.frametemplates_7, R.drawable.frametemplates_8,
            R.drawable.frametemplates_9, R.drawable.frametemplates_10, R.drawable.frametemplates_11, R.drawable.frametemplates_12,
            R.drawable.frametemplates_13, R.drawable.frametemplates_14, R.drawable.frametemplates_15, R.drawable.frametemplates_16,
            R.drawable.frametemplates_17, R.drawable.frametemplates_18, R.drawable.frametemplates_19, R.drawable.frametemplates_20,
            R.drawable.frametemplates_21, R.drawable.frametemplates_22, R.drawable.frametemplates_23, R.drawable.frametemplates_24,
            R.drawable.frametemplates_25, R.drawable.frametemplates_26, R.drawable.frametemplates_27, R.drawable.frametemplates_28,
            R.drawable.frametemplates_29, R.drawable.frametemplates_30, R.drawable.frametemplates_31, R.drawable.frametemplates_32,
            R.drawable.frametemplates_33, R.drawable.frametemplates_34, R.drawable.frametemplates_35, R.drawable.frametemplates_36,
            R.drawable.frametemplates_37, R.drawable.frametemplates_38, R.drawable.frametemplates_39
    };

    /**
     * Applied on every side of each cell, so neighbouring cells end up 2 * 12 = 24 units apart and
     * outer cells sit 12 units from the edge.
     */
    public static final int GAP = 12;

    /** Cell grid rectangles as {left, top, right, bottom}, before the GAP inset. */
    public static final int[][][] LAYOUTS = {
            {{0, 0, 300, 600}, {300, 0, 600, 600}},
            {{0, 0, 600, 300}, {0, 300, 600, 600}},
            {{0, 0, 600, 300}, {0, 300, 300, 600}, {300, 300, 600, 600}},
            {{0, 0, 300, 300}, {300, 0, 600, 300}, {0, 300, 300, 600}, {300, 300, 600, 600}}
    };

    /** Per frame, one closed polygon per cell, first point repeated at the end. */
    public static final float[][][][] frameCells = FrameGrid.outlines(stickerResIds.length, LAYOUTS, GAP);

    /** Per frame, the anchor point of each cell: the centre of its outline. */
    public final float[][][] framePoints = FrameGrid.centres(frameCells);

    /** The anchor points of a frame, by its drawable id; null for any other id. */
    public final float[][] getFramePoints(int frame) {
        // Example: frametemplates_3 is index 2 and uses LAYOUTS[2], with outlines (12, 12)-(588,
        // 288), (12, 312)-(288, 588) and (312, 312)-(588, 588) and centres (300, 150), (150, 450)
        // and (450, 450).
        int i = FrameGrid.indexOf(stickerResIds, frame);
        // Returns the stored array itself, not a copy.
        return i < 0 ? null : framePoints[i];
    }

    /** The cell outlines of a frame, by its drawable id; null for any other id. */
    public static float[][][] getFrameCells(int frame) {
        // An unknown id, 0 included, gives -1 here and null below.
        int i = FrameGrid.indexOf(stickerResIds, frame);
        // The returned outlines are the shared static arrays, so writes to them affect every
        // caller.
        return i < 0 ? null : frameCells[i];
    }
}
