package app.collage.ui;

/**
 * The editors' names for the sticker categories (see StickerIds).
 */
public class AssetLists {
    public static int[] collageItemsPrimary = StickerIds.flag;
    public static int[] collageItemsSecondary = StickerIds.festival;
    public static int[] editor5ItemsPrimary = StickerIds.flag;
    public static int[] editor5ItemsSecondary = StickerIds.festival;
    public static int[] editor6ItemsPrimary = StickerIds.emoticon;
    public static int[] editor6ItemsSecondary = StickerIds.food;
    public static int[] editor7ItemsPrimary = StickerIds.items;
    public static int[] editor7ItemsSecondary = StickerIds.snap;
}
