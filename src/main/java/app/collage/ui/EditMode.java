package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * The editors' names for the sticker categories (see StickerIds), and the colours of the text
 * dialog: #123123 (no colour / free picker) and #f2f1f0 (free picker) are the special entries.
 */
public class EditMode {
    public static int[] textColors = { 0xFF123123, 0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFFF2F1F0 };
    public static int[] sizeMode = StickerIds.flower;
    public static int[] gridMode = StickerIds.hand;
    public static int[] hideMode = StickerIds.comic;
    public static int[] styleMode = StickerIds.emoticon;
    public static int[] textMode = StickerIds.love;
    public static int[] labelMode = StickerIds.vector;
    public static int[] colorMode = StickerIds.food;
    public static int[] eraseMode = StickerIds.snap;
    public static int[] clearMode = StickerIds.festival;
    public static int[] presetMode = StickerIds.flag;
}
