/*
 * Precomputes, when the class loads, inset outlines for every frame of CollageEditorActivity7 by
 * cycling LAYOUTS, and their centres for each instance. Lookups go from a drawable id through
 * FrameGrid.indexOf to those arrays.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of CollageEditorActivity7: its frame drawables together with, per frame, the photo
 * anchor points and the outlines of the photo regions (coordinates on a 600x600 frame). Frame i
 * has the regions LAYOUTS[i modulo 4] (1, 2, 3 or 4 rectangles), each inset by 12; its drawable
 * frameregions_(i+1) draws the bars around them, transparent inside.
 */
public class FrameRegions {
    /** One frame per thumbnail of LayoutIds.brushIds, in the same order. */
    public static final int[] frames = new int[] {
            R.drawable.frameregions_1, R.drawable.frameregions_2, R.drawable.frameregions_3, R.drawable.frameregions_4,
            R.drawable.frameregions_5, R.drawable.frameregions_6, R.drawable.frameregions_7, R.drawable.frameregions_8,
            R.drawable.frameregions_9, R.drawable.frameregions_10, R.drawable.frameregions_11, R.drawable.frameregions_12,
            R.drawable.frameregions_13, R.drawable.frameregions_14, R.drawable.frameregions_15, R.drawable.frameregions_16,
            R.drawable.frameregions_17, R.drawable.frameregions_18, R.drawable.frameregions_19
    };

    /** Photo regions as {left, top, right, bottom}: one, two side by side, one over two, two by two. */
    public static final int[][][] LAYOUTS = {
            {{0, 0, 600, 600}},
            {{0, 0, 300, 600}, {300, 0, 600, 600}},
            {{0, 0, 600, 300}, {0, 300, 300, 600}, {300, 300, 600, 600}},
            {{0, 0, 300, 300}, {300, 0, 600, 300}, {0, 300, 300, 600}, {300, 300, 600, 600}}
    };

    /** Per frame, one closed polygon per photo region, first point repeated at the end. */
    public static final float[][][][] frameOutlines = FrameGrid.outlines(frames.length, LAYOUTS, 12);

    /** Per frame, the anchor point of each photo region: the centre of its outline. */
    public final float[][][] centers = FrameGrid.centres(frameOutlines);

    /** The anchor points of a frame, by its drawable id; null for any other id. */
    public final float[][] getCenters(int frame) {
        // Example: frameregions_6 is index 5 and uses LAYOUTS[1]. Its outlines are (12, 12)-(288,
        // 588) and (312, 12)-(588, 588), with centres (150, 300) and (450, 300).
        int i = FrameGrid.indexOf(frames, frame);
        // Returns the stored array itself, not a copy.
        return i < 0 ? null : centers[i];
    }

    /** The outlines of a frame, by its drawable id; null for any other id. */
    public static float[][][] getRegions(int frame) {
        // The same linear scan as getCenters; an id missing from frames gives -1 and then null.
        int i = FrameGrid.indexOf(frames, frame);
        // The returned outlines are the shared static arrays.
        return i < 0 ? null : frameOutlines[i];
    }
}
