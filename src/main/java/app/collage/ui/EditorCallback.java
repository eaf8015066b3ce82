/*
 * The editors implement this interface, and grid adapters such as FontAdapter call it when the
 * user taps an item.
 */
package app.collage.ui;

/** What the editors' grids hand back: the chosen frame, sticker, colours and font. */
public interface EditorCallback {
    void onFrameSelected(int frameId);

    void onStickerSelected(int stickerId);

    void onTextColorSelected(int color);

    void onBackgroundColorSelected(int color);

    void onFontSelected(Object fontPath);
}
