/*
 * Selects AssetLists.editor5FlagStickers, the StickerIds.flag array that photoCollageFlagStickers
 * and DrawableSets.editor6FirstStickers also name, on editor 5's stickerAdapter, which is read
 * from the editor on every tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

public class Editor5FlagStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity5 owner;

    public Editor5FlagStickerClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter at the shared static list (no copy) and notifies it so every cell
        // rebinds.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.mode = AssetLists.editor5FlagStickers;
        adapter.notifyDataSetChanged();
    }
}
