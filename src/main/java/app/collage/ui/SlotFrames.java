/*
 * Maps a frame drawable id to its slot geometry: outlinesFor finds the id's index in frameIds,
 * picks a layout by that index modulo four and has FrameGrid turn its rectangles into inset
 * outlines; slotsFor reduces those outlines to centre points. Nothing is cached, so each call
 * builds new arrays.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Frame table of CollageEditorActivity5: its frame drawables, in the order of their thumbnails
 * LayoutIds.frameIds2, and per frame the photo slot points and the outlines of the photo regions
 * (coordinates on a 600x600 frame). Frame i has the regions LAYOUTS[i % 4] (one, two columns,
 * three rows, two by two), each inset by 10; its drawable slotframes_(i+1) draws the bars around
 * them, transparent inside.
 */
public class SlotFrames {
    /**
     * Order matters: an id's index here selects its layout by index % 4, so inserting or
     * reordering entries changes which layout every later frame gets.
     */
    public static final int[] frameIds = new int[] {
            R.drawable.slotframes_1, R.drawable.slotframes_2, R.drawable.slotframes_3, R.drawable.slotframes_4,
            R.drawable.slotframes_5, R.drawable.slotframes_6, R.drawable.slotframes_7, R.drawable.slotframes_8,
            R.drawable.slotframes_9, R.drawable.slotframes_10, R.drawable.slotframes_11, R.drawable.slotframes_12,
            R.drawable.slotframes_13, R.drawable.slotframes_14, R.drawable.slotframes_15, R.drawable.slotframes_16,
            R.drawable.slotframes_17, R.drawable.slotframes_18, R.drawable.slotframes_19, R.drawable.slotframes_20,
            R.drawable.slotframes_21, R.drawable.slotframes_22
    };

    /** Photo regions as {left, top, right, bottom}, before the inset. */
    public static final int[][][] LAYOUTS = {
            {{0, 0, 600, 600}},
            {{0, 0, 300, 600}, {300, 0, 600, 600}},
            {{0, 0, 600, 200}, {0, 200, 600, 400}, {0, 400, 600, 600}},
            {{0, 0, 300, 300}, {300, 0, 600, 300}, {0, 300, 300, 600}, {300, 300, 600, 600}}
    };

    /** The slot points of a frame, by its drawable id: the centre of each outline; null for any other id. */
    public final float[][] slotsFor(int frame) {
        return FrameGrid.centres(outlinesFor(frame));
    }

    /** The outlines of a frame, by its drawable id, first point repeated at the end; null for any other id. */
    public static float[][][] outlinesFor(int frame) {
        int i = FrameGrid.indexOf(frameIds, frame);
        // Example: slotframes_6 is at index 5, and 5 % 4 = 1 picks the two-column layout, each
        // half then shrunk by the inset of 10.
        return i < 0 ? null : FrameGrid.outlines(LAYOUTS[i % LAYOUTS.length], 10);
    }
}
