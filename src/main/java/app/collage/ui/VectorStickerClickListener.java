/*
 * Sets the owner's sticker adapter mode to StickerIds.vector, then calls notifyDataSetChanged so
 * the grid rebuilds its items from that set.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * Switches the owner's sticker grid to the vector stickers on click.
 */
public class VectorStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;

    public VectorStickerClickListener(CollageEditorActivity6 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        StickerAdapter adapter = this.owner.stickerAdapter;
        adapter.mode = StickerIds.vector;
        adapter.notifyDataSetChanged();
    }
}
