/*
 * Holds a reassignable reference to the very array in StickerIds.items, not a copy.
 */
package app.collage.ui;

/** The stickers the sticker dialog opens on (the emoji category). */
public class StickerSource {
    public static int[] stickers = StickerIds.items;
}
