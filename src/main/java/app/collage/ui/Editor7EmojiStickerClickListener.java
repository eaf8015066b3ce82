/*
 * On a click, switches the sticker adapter of a CollageEditorActivity7 to the emoji list in
 * AssetLists and redraws its grid.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

public class Editor7EmojiStickerClickListener implements View.OnClickListener {

    /**
     * Its stickerAdapter is read on every click, so the adapter the editor holds at that moment is
     * the one switched.
     */
    public final CollageEditorActivity7 owner;

    public Editor7EmojiStickerClickListener(CollageEditorActivity7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter at the shared static list (no copy) and notifies it so every cell
        // rebinds.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.mode = AssetLists.editor7EmojiStickers;
        adapter.notifyDataSetChanged();
    }
}
