/*
 * Fields alias StickerIds arrays rather than copy them, so collageEditorStickers and
 * editor5LoveStickers are one array, StickerIds.love, and the border editor's two sets are the
 * same arrays as EditMode's emoticon and food entries.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * The editors' names for the sticker categories (see StickerIds) and the texture backgrounds of
 * the text box.
 */
public class DrawableSets {
    public static int[] collageEditorStickers = StickerIds.love;
    public static int[] borderFirstStickers = StickerIds.emoticon;
    public static int[] borderSecondStickers = StickerIds.food;
    public static int[] editor6FirstStickers = StickerIds.flag;
    public static int[] editor6SecondStickers = StickerIds.festival;
    public static int[] editor7FirstStickers = StickerIds.hand;
    public static int[] editor7SecondStickers = StickerIds.comic;
    public static int[] editor5LoveStickers = StickerIds.love;
    /**
     * These are the first five entries of AppUtils.textureIds, without the sixth entry that opens
     * a colour picker.
     */
    public static int[] textTextures = { R.drawable.texture_final_1, R.drawable.texture_final_2, R.drawable.texture_final_3,
            R.drawable.texture_final_4, R.drawable.texture_final_5 };
}
