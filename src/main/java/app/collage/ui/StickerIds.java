/*
 * Eleven static int arrays of drawable ids, four stickers per category; the click listeners assign
 * one of them to a StickerAdapter's mode to change what the grid shows. The adapter holds the very
 * array stored here, so a write to any element shows up in every grid that uses it. The fields are
 * not final, and StickerCatalog and StickerSource copied the reference to items when their classes
 * were initialised, so reassigning items here leaves them holding the old array. Each array has
 * exactly four entries, so every category grid shows four cells.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * The sticker categories of the sticker dialog, one drawable array each. items holds the emoji
 * stickers, the category the dialog opens on.
 */
public class StickerIds {
    public static int[] items = { R.drawable.sticker_emoji_1, R.drawable.sticker_emoji_2,
            R.drawable.sticker_emoji_3, R.drawable.sticker_emoji_4 };
    public static int[] snap = { R.drawable.sticker_snap_1, R.drawable.sticker_snap_2,
            R.drawable.sticker_snap_3, R.drawable.sticker_snap_4 };
    public static int[] love = { R.drawable.sticker_love_1, R.drawable.sticker_love_2,
            R.drawable.sticker_love_3, R.drawable.sticker_love_4 };
    public static int[] emoticon = { R.drawable.sticker_emoticon_1, R.drawable.sticker_emoticon_2,
            R.drawable.sticker_emoticon_3, R.drawable.sticker_emoticon_4 };
    public static int[] food = { R.drawable.sticker_food_1, R.drawable.sticker_food_2,
            R.drawable.sticker_food_3, R.drawable.sticker_food_4 };
    public static int[] flower = { R.drawable.sticker_flower_1, R.drawable.sticker_flower_2,
            R.drawable.sticker_flower_3, R.drawable.sticker_flower_4 };
    public static int[] hand = { R.drawable.sticker_hand_1, R.drawable.sticker_hand_2,
            R.drawable.sticker_hand_3, R.drawable.sticker_hand_4 };
    public static int[] comic = { R.drawable.sticker_comic_1, R.drawable.sticker_comic_2,
            R.drawable.sticker_comic_3, R.drawable.sticker_comic_4 };
    public static int[] vector = { R.drawable.sticker_vector_1, R.drawable.sticker_vector_2,
            R.drawable.sticker_vector_3, R.drawable.sticker_vector_4 };
    public static int[] flag = { R.drawable.sticker_flag_1, R.drawable.sticker_flag_2,
            R.drawable.sticker_flag_3, R.drawable.sticker_flag_4 };
    public static int[] festival = { R.drawable.sticker_festival_1, R.drawable.sticker_festival_2,
            R.drawable.sticker_festival_3, R.drawable.sticker_festival_4 };
}
