/*
 * Static holder for the frame ids and thumbnails that FrameClickListener indexes by a thumbnail's
 * view id.
 */
package app.collage.ui;

/**
 * The frame strip of an editor: frame ids and the drawables shown for them, by position. Both start null; the editor fills them
 * before building the strip.
 */
public class FrameCatalog {
    public static int[] frameIds;
    public static int[] frameDrawables;
}
