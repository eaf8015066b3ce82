/*
 * Maps the frame drawable ids of CollageEditorActivity4 to photo-region outlines and their
 * centres. Frames share four fixed layouts chosen by index modulo four, so a lookup finds the
 * index with FrameGrid.indexOf and returns one of those static arrays. Centres are recomputed from
 * the outlines on every getSlotPositions call and are never stored.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of CollageEditorActivity4: the frame drawables, in the order of their thumbnails
 * LayoutIds.shapeIds, and per frame the photo slot points and the outlines of the photo regions
 * (coordinates on a 600x600 frame). Frame i uses slot layout i % 4, one to four rectangles.
 */
public class FrameProvider {
    /**
     * A frame's position in this array picks its layout, so inserting or reordering ids changes
     * the layout of every frame after that point.
     */
    public static final int[] frameIds = new int[] {
            R.drawable.frameprovider_1, R.drawable.frameprovider_2, R.drawable.frameprovider_3,
            R.drawable.frameprovider_4, R.drawable.frameprovider_5, R.drawable.frameprovider_6,
            R.drawable.frameprovider_7, R.drawable.frameprovider_8, R.drawable.frameprovider_9,
            R.drawable.frameprovider_10, R.drawable.frameprovider_11, R.drawable.frameprovider_12,
            R.drawable.frameprovider_13, R.drawable.frameprovider_14, R.drawable.frameprovider_15,
            R.drawable.frameprovider_16, R.drawable.frameprovider_17, R.drawable.frameprovider_18,
            R.drawable.frameprovider_19, R.drawable.frameprovider_20, R.drawable.frameprovider_21,
            R.drawable.frameprovider_22, R.drawable.frameprovider_23, R.drawable.frameprovider_24,
            R.drawable.frameprovider_25, R.drawable.frameprovider_26, R.drawable.frameprovider_27,
            R.drawable.frameprovider_28, R.drawable.frameprovider_29, R.drawable.frameprovider_30,
            R.drawable.frameprovider_31, R.drawable.frameprovider_32, R.drawable.frameprovider_33,
            R.drawable.frameprovider_34, R.drawable.frameprovider_35, R.drawable.frameprovider_36,
            R.drawable.frameprovider_37, R.drawable.frameprovider_38, R.drawable.frameprovider_39,
            R.drawable.frameprovider_40, R.drawable.frameprovider_41, R.drawable.frameprovider_42,
            R.drawable.frameprovider_43, R.drawable.frameprovider_44, R.drawable.frameprovider_45,
            R.drawable.frameprovider_46, R.drawable.frameprovider_47, R.drawable.frameprovider_48,
            R.drawable.frameprovider_49, R.drawable.frameprovider_50, R.drawable.frameprovider_51,
            R.drawable.frameprovider_52, R.drawable.frameprovider_53, R.drawable.frameprovider_54,
            R.drawable.frameprovider_55, R.drawable.frameprovider_56, R.drawable.frameprovider_57,
            R.drawable.frameprovider_58, R.drawable.frameprovider_59, R.drawable.frameprovider_60,
            R.drawable.frameprovider_61, R.drawable.frameprovider_62, R.drawable.frameprovider_63,
            R.drawable.frameprovider_64, R.drawable.frameprovider_65, R.drawable.frameprovider_66,
            R.drawable.frameprovider_67, R.drawable.frameprovider_68, R.drawable.frameprovider_69,
            R.drawable.frameprovider_70, R.drawable.frameprovider_71, R.drawable.frameprovider_72,
            R.drawable.frameprovider_73, R.drawable.frameprovider_74
    };

    /**
     * The four slot layouts as outlines, each written with its first point repeated at the end,
     * matching the transparent windows of the frame drawables.
     */
    public static final float[][][][] layouts = {
            {rect(20, 20, 580, 580)},
            {rect(20, 20, 290, 580), rect(310, 20, 580, 580)},
            {rect(20, 20, 580, 290), rect(20, 310, 290, 580), rect(310, 310, 580, 580)},
            {rect(20, 20, 290, 290), rect(310, 20, 580, 290), rect(20, 310, 290, 580), rect(310, 310, 580, 580)}
    };

    /**
     * Used by layouts so that each slot is written as a rectangle; the margins are 20 and the gap
     * between slots runs from 290 to 310.
     */
    public static float[][] rect(float left, float top, float right, float bottom) {
        return FrameGrid.outline(left, top, right, bottom);
    }

    /**
     * Returns the photo anchor points of a frame, looked up by its drawable id: the centre of each
     * outline. Any other id, 0 included, gives null.
     */
    public final float[][] getSlotPositions(int frame) {
        // Builds new arrays on every call. Example: the three-region layout gives the centres
        // (300, 155), (155, 445) and (445, 445).
        return FrameGrid.centres(getSlotPaths(frame));
    }

    /**
     * Maps a frame drawable id to its outlines, one polygon per photo region, or null for an id
     * outside frameIds.
     */
    public static float[][][] getSlotPaths(int frame) {
        // A linear scan over 74 ids; an unknown id gives -1.
        int i = FrameGrid.indexOf(frameIds, frame);
        // Example: index 6 gives layouts[2], three regions. The arrays returned are the shared
        // static ones, so writing to them changes every frame that uses that layout.
        return i < 0 ? null : layouts[i % layouts.length];
    }
}
