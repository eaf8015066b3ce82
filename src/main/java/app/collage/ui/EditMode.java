/*
 * Fields alias StickerIds arrays, not copies, so writing EditMode.comicStickers[0] also changes
 * StickerIds.comic and every other name for that array.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * The editors' names for the sticker categories (see StickerIds), and the colours of the text
 * dialog: #123123 (no colour / free picker) and #f2f1f0 (free picker) are the special entries.
 */
public class EditMode {
    /**
     * Thirteen entries, all with alpha 0xFF, so ColorAdapter draws each one as a colour swatch;
     * index 0 and index 12 are the special entries, and the rest are plain colours.
     */
    public static int[] textColors = { 0xFF123123, 0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFFF2F1F0 };
    public static int[] flowerStickers = StickerIds.flower;
    public static int[] handStickers = StickerIds.hand;
    public static int[] comicStickers = StickerIds.comic;
    public static int[] emoticonStickers = StickerIds.emoticon;
    public static int[] loveStickers = StickerIds.love;
    public static int[] vectorStickers = StickerIds.vector;
    public static int[] foodStickers = StickerIds.food;
    public static int[] snapStickers = StickerIds.snap;
    public static int[] festivalStickers = StickerIds.festival;
    public static int[] flagStickers = StickerIds.flag;
}
