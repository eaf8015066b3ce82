/*
 * Each field holds the same array object as its StickerIds entry, not a copy, so editing an
 * element shows under every name; reassigning a field here leaves StickerIds and the other names
 * unchanged.
 */
package app.collage.ui;

/**
 * The editors' names for the sticker categories (see StickerIds).
 */
public class AssetLists {
    public static int[] photoCollageFlagStickers = StickerIds.flag;
    public static int[] photoCollageFestivalStickers = StickerIds.festival;
    public static int[] editor5FlagStickers = StickerIds.flag;
    public static int[] editor5FestivalStickers = StickerIds.festival;
    public static int[] editor6EmoticonStickers = StickerIds.emoticon;
    public static int[] editor6FoodStickers = StickerIds.food;
    public static int[] editor7EmojiStickers = StickerIds.items;
    public static int[] editor7SnapStickers = StickerIds.snap;
}
