/*
 * Builds, once when the class loads, a closed rectangle outline for every photo region of every
 * frame, taking GRIDS in turn by frame index, and derives their centres per instance. Lookups take
 * a drawable id, find its index with FrameGrid.indexOf and return that frame's outlines or
 * centres.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of CollageEditorActivity2: its frame drawables together with, per frame, the photo
 * anchor points and the outlines of the photo regions (coordinates on a 600x600 frame). Frame i
 * is a grid of GRIDS[i modulo 5] columns by rows; its drawable framegeometry_(i+1) draws 16-unit bars
 * along the cell edges, transparent inside.
 */
public class FrameGeometry {
    /** One frame per thumbnail of LayoutIds.emojiIds, in the same order. */
    public static final int[] frameIds = new int[] {
            R.drawable.framegeometry_1, R.drawable.framegeometry_2, R.drawable.framegeometry_3, R.drawable.framegeometry_4,
            R.drawable.framegeometry_5, R.drawable.framegeometry_6, R.drawable.framegeometry_7, R.drawable.framegeometry_8,
            R.drawable.framegeometry_9, R.drawable.framegeometry_10, R.drawable.framegeometry_11, R.drawable.framegeometry_12,
            R.drawable.framegeometry_13, R.drawable.framegeometry_14, R.drawable.framegeometry_15, R.drawable.framegeometry_16,
            R.drawable.framegeometry_17, R.drawable.framegeometry_18, R.drawable.framegeometry_19, R.drawable.framegeometry_20,
            R.drawable.framegeometry_21, R.drawable.framegeometry_22, R.drawable.framegeometry_23, R.drawable.framegeometry_24,
            R.drawable.framegeometry_25, R.drawable.framegeometry_26, R.drawable.framegeometry_27, R.drawable.framegeometry_28,
            R.drawable.framegeometry_29, R.drawable.framegeometry_30, R.drawable.framegeometry_31, R.drawable.framegeometry_32,
            R.drawable.framegeometry_33, R.drawable.framegeometry_34, R.drawable.framegeometry_35, R.drawable.framegeometry_36,
            R.drawable.framegeometry_37, R.drawable.framegeometry_38, R.drawable.framegeometry_39, R.drawable.framegeometry_40,
            R.drawable.framegeometry_41, R.drawable.framegeometry_42, R.drawable.framegeometry_43, R.drawable.framegeometry_44,
            R.drawable.framegeometry_45, R.drawable.framegeometry_46, R.drawable.framegeometry_47, R.drawable.framegeometry_48,
            R.drawable.framegeometry_49, R.drawable.framegeometry_50
    };

    /** Columns and rows of each frame's grid of photo regions. */
    public static final int[][] GRIDS = {{2, 1}, {1, 2}, {2, 2}, {3, 1}, {1, 3}};

    /** Per frame, one closed polygon per photo region, first point repeated at the end. */
    public static final float[][][][] frameOutlines = new float[frameIds.length][][][];

    static {
        // Frames cycle through the five grids; for example, frame 7 uses GRIDS[2], a 2x2 grid of
        // four regions.
        for (int i = 0; i < frameIds.length; i++) {
            int cols = GRIDS[i % GRIDS.length][0];
            int rows = GRIDS[i % GRIDS.length][1];
            // Regions are stored row by row at index r * cols + c; for example, a 2x2 grid puts
            // the bottom-left region at index 2.
            frameOutlines[i] = new float[cols * rows][][];
            for (int r = 0; r < rows; r++) {
                // Example: frame 3 is a 3x1 grid, and its column 1 spans from 600/3+8 = 208 to
                // 1200/3-8 = 392 across and from 8 to 592 down.
                for (int c = 0; c < cols; c++) {
                    // each region stays 8 units inside its cell: the frame's bars cover that edge
                    frameOutlines[i][r * cols + c] = FrameGrid.outline(600f * c / cols + 8, 600f * r / rows + 8,
                            600f * (c + 1) / cols - 8, 600f * (r + 1) / rows - 8);
                }
            }
        }
    }

    /** Per frame, the anchor point of each photo region: the centre of its outline. */
    public final float[][][] centers = FrameGrid.centres(frameOutlines);

    /** The anchor points of a frame, by its drawable id; null for any other id. */
    public final float[][] getCenters(int frame) {
        // A linear scan over the 50 ids, repeated on every call.
        int i = FrameGrid.indexOf(frameIds, frame);
        // Returns the stored array itself, so writes to it change the table for later callers.
        return i < 0 ? null : centers[i];
    }

    /** The outlines of a frame, by its drawable id; null for any other id. */
    public static float[][][] getPolygons(int frame) {
        // The same linear scan as getCenters; an unknown id, 0 included, gives -1 and then null.
        int i = FrameGrid.indexOf(frameIds, frame);
        // Returns the shared static array, not a copy.
        return i < 0 ? null : frameOutlines[i];
    }
}
