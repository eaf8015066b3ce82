/*
 * Sets AssetLists.editor6FoodStickers, the StickerIds.food array, as the mode of editor 6's
 * stickerAdapter; it is the same array as EditMode.foodStickers, and the adapter must exist before
 * a tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

public class Editor6FoodStickerClickListener implements View.OnClickListener {

    public final CollageEditorActivity6 owner;

    public Editor6FoodStickerClickListener(CollageEditorActivity6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter at the shared static list (no copy) and notifies it so every cell
        // rebinds again.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.mode = AssetLists.editor6FoodStickers;
        adapter.notifyDataSetChanged();
    }
}
