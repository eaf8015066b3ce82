/*
 * Static helpers shared by the frame tables. Rectangles become five-point closed outlines,
 * outlines give their centres from opposite corners, and indexOf maps a drawable id to its
 * position in a table.
 */
package app.collage.ui;

/**
 * What the editors' frame tables share: photo regions given as rectangles {left, top, right,
 * bottom} on a 600x600 frame become closed outlines, outlines give their centres as slot points,
 * and a frame drawable id gives its index in a table.
 */
final class FrameGrid {
    /**
     * There are no instances; every member is static.
     */
    private FrameGrid() {
    }

    /** A rectangle as a closed outline, its first point repeated at the end. */
    static float[][] outline(float left, float top, float right, float bottom) {
        return new float[][] {{left, top}, {right, top}, {right, bottom}, {left, bottom}, {left, top}};
    }

    /** One outline per rectangle, each kept inset units inside it. */
    static float[][][] outlines(int[][] rects, int inset) {
        float[][][] outlines = new float[rects.length][][];
        for (int s = 0; s < rects.length; s++) {
            int[] r = rects[s];
            // Example: {0, 0, 300, 600} with inset 12 gives the outline from (12, 12) to (288,
            // 588).
            outlines[s] = outline(r[0] + inset, r[1] + inset, r[2] - inset, r[3] - inset);
        }
        return outlines;
    }

    /** Per frame of a table of count frames, the outlines of layouts[i modulo their number]. */
    static float[][][][] outlines(int count, int[][][] layouts, int inset) {
        float[][][][] frames = new float[count][][][];
        for (int i = 0; i < count; i++) {
            // Layouts repeat in order: with four layouts, frame 5 reuses layouts[1].
            frames[i] = outlines(layouts[i % layouts.length], inset);
        }
        return frames;
    }

    /** The centre of each outline, from its first and third corners; null for null. */
    static float[][] centres(float[][][] outlines) {
        // A null from a failed lookup passes straight through as null.
        if (outlines == null) {
            return null;
        }
        float[][] points = new float[outlines.length][];
        for (int s = 0; s < outlines.length; s++) {
            float[][] p = outlines[s];
            // Only corners 0 and 2 are read, which is exact for the axis-aligned rectangles that
            // outline builds. Example: (12, 12) and (288, 588) give (150, 300).
            points[s] = new float[] {(p[0][0] + p[2][0]) / 2f, (p[0][1] + p[2][1]) / 2f};
        }
        return points;
    }

    /** The centres of every frame's outlines. */
    static float[][][] centres(float[][][][] frames) {
        float[][][] points = new float[frames.length][][];
        for (int i = 0; i < frames.length; i++) {
            points[i] = centres(frames[i]);
        }
        return points;
    }

    /** The index of a frame drawable id in frames, or -1 for any other id. */
    static int indexOf(int[] frames, int frame) {
        // The first match wins, so a duplicated id always resolves to its earlier index.
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] == frame) {
                return i;
            }
        }
        return -1;
    }
}
