/*
 * Maps a frame's drawable id to the geometry of its photo regions on a 600x600 frame.
 * frameOutlines is built once, when the class loads, from LAYOUTS and frameIds.length, and each
 * instance then builds its own centers from frameOutlines, so both follow the order and length of
 * frameIds. In LAYOUTS, the 600 px side minus two 40 px borders leaves 520 px, and a 20 px bar
 * from 290 to 310 splits that into two 250 px spans, so each region is 520 or 250 px on a side.
 * Editing a region in LAYOUTS therefore feeds both the outlines and the centres.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of BorderEditorActivity: its frame drawables together with, per frame, the photo
 * anchor points and the outlines of the photo regions (coordinates on a 600x600 frame). Frame i
 * has the regions LAYOUTS[i modulo 4] (1, 2, 3 or 4 rectangles inside a 40 px border); its
 * drawable borderlayoutprovider_(i+1) draws the border and the bars between them, transparent
 * inside.
 */
public class BorderLayoutProvider {
    /** One frame per thumbnail of LayoutIds.borderIds, in the same order. */
    public static final int[] frameIds = new int[] {
            R.drawable.borderlayoutprovider_1, R.drawable.borderlayoutprovider_2, R.drawable.borderlayoutprovider_3,
            R.drawable.borderlayoutprovider_4, R.drawable.borderlayoutprovider_5, R.drawable.borderlayoutprovider_6,
            R.drawable.borderlayoutprovider_7, R.drawable.borderlayoutprovider_8, R.drawable.borderlayoutprovider_9,
            R.drawable.borderlayoutprovider_10, R.drawable.borderlayoutprovider_11, R.drawable.borderlayoutprovider_12,
            R.drawable.borderlayoutprovider_13, R.drawable.borderlayoutprovider_14, R.drawable.borderlayoutprovider_15,
            R.drawable.borderlayoutprovider_16, R.drawable.borderlayoutprovider_17, R.drawable.borderlayoutprovider_18,
            R.drawable.borderlayoutprovider_19, R.drawable.borderlayoutprovider_20, R.drawable.borderlayoutprovider_21,
            R.drawable.borderlayoutprovider_22, R.drawable.borderlayoutprovider_23, R.drawable.borderlayoutprovider_24,
            R.drawable.borderlayoutprovider_25, R.drawable.borderlayoutprovider_26, R.drawable.borderlayoutprovider_27,
            R.drawable.borderlayoutprovider_28, R.drawable.borderlayoutprovider_29, R.drawable.borderlayoutprovider_30,
            R.drawable.borderlayoutprovider_31, R.drawable.borderlayoutprovider_32, R.drawable.borderlayoutprovider_33,
            R.drawable.borderlayoutprovider_34, R.drawable.borderlayoutprovider_35, R.drawable.borderlayoutprovider_36,
            R.drawable.borderlayoutprovider_37, R.drawable.borderlayoutprovider_38, R.drawable.borderlayoutprovider_39,
            R.drawable.borderlayoutprovider_40, R.drawable.borderlayoutprovider_41, R.drawable.borderlayoutprovider_42,
            R.drawable.borderlayoutprovider_43, R.drawable.borderlayoutprovider_44, R.drawable.borderlayoutprovider_45,
            R.drawable.borderlayoutprovider_46, R.drawable.borderlayoutprovider_47, R.drawable.borderlayoutprovider_48,
            R.drawable.borderlayoutprovider_49
    };

    /** Photo regions as {left, top, right, bottom}: one, two side by side, one over two, two by two. */
    public static final int[][][] LAYOUTS = {
            {{40, 40, 560, 560}},
            {{40, 40, 290, 560}, {310, 40, 560, 560}},
            {{40, 40, 560, 290}, {40, 310, 290, 560}, {310, 310, 560, 560}},
            {{40, 40, 290, 290}, {310, 40, 560, 290}, {40, 310, 290, 560}, {310, 310, 560, 560}}
    };

    /** Per frame, one closed polygon per photo region, first point repeated at the end. */
    public static final float[][][][] frameOutlines = FrameGrid.outlines(frameIds.length, LAYOUTS, 0);

    /** Per frame, the anchor point of each photo region: the centre of its outline. */
    public final float[][][] centers = FrameGrid.centres(frameOutlines);

    /** The anchor points of a frame, by its drawable id; null for any other id. */
    public final float[][] getSlotCenters(int frame) {
        // FrameGrid.indexOf finds the id's position in frameIds; that same position indexes
        // centers, because centers is built from frameOutlines in frameIds' order.
        int i = FrameGrid.indexOf(frameIds, frame);
        // A negative position means the id is not one of these frames, and the caller gets null
        // rather than an exception, so every caller must check for null.
        return i < 0 ? null : centers[i];
    }

    /** The outlines of a frame, by its drawable id; null for any other id. */
    public static float[][][] getSlotShapes(int frame) {
        // Static, unlike getSlotCenters, because frameOutlines is static while centers belongs to
        // an instance.
        int i = FrameGrid.indexOf(frameIds, frame);
        // Returns the shared array itself, not a copy, so a caller that writes into it changes the
        // outlines for every later lookup.
        return i < 0 ? null : frameOutlines[i];
    }
}
