/*
 * Shares the collage editor's single stickerAdapter with the editor's other category listeners, so
 * the last one tapped decides the list; the adapter must be set on the editor before any tap,
 * since it is read on each click.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;

/**
 * Switches the owner's sticker list to the comic stickers on click.
 */
public class CollageEditorComicStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity owner;

    public CollageEditorComicStickerClickListener( CollageEditorActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see the comic stickers.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.comicStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
