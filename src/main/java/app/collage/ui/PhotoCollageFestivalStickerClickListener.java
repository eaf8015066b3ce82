/*
 * Switches a PhotoCollageActivity's sticker grid to the festival stickers from AssetLists when
 * clicked. The adapter is read through the owner's public stickerAdapter field, so that field must
 * be set before the first click.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;

public class PhotoCollageFestivalStickerClickListener implements View.OnClickListener {

    public final PhotoCollageActivity owner;

    public PhotoCollageFestivalStickerClickListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter at the shared static list (no copy) and notifies it so every cell
        // rebinds.
        StickerAdapter adapter = owner.stickerAdapter;
        adapter.mode = AssetLists.photoCollageFestivalStickers;
        adapter.notifyDataSetChanged();
    }
}
