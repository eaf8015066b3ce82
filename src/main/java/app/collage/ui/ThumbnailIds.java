/*
 * Two parallel static arrays, frameIds and thumbIds, indexed by strip position.
 */
package app.collage.ui;

/**
 * The frame strip of an editor: frame drawables and their thumbnails, by position. Both start null; the editor fills them
 * before building the strip.
 */
public class ThumbnailIds {
    public static int[] frameIds;
    public static int[] thumbIds;
}
