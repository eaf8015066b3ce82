/*
 * Selects AssetLists.editor5FestivalStickers, the StickerIds.festival array, on editor 5's
 * stickerAdapter; editor 6's festival listener reaches the same array through
 * DrawableSets.editor6SecondStickers, and the adapter must exist before a tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

public class Editor5FestivalStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity5 owner;

    public Editor5FestivalStickerClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter at the shared static list (no copy) and notifies it so every cell
        // rebinds again.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.mode = AssetLists.editor5FestivalStickers;
        adapter.notifyDataSetChanged();
    }
}
