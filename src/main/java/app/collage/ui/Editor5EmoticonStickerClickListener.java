/*
 * Sets the mode of editor 5's stickerAdapter to EditMode.emoticonStickers, the StickerIds.emoticon
 * array that editor 6's emoticon listener and the border editor's first set also use; the adapter
 * is read on each tap.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

/**
 * Switches the owner's sticker list to the emoticon stickers on click.
 */
public class Editor5EmoticonStickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity5 owner;

    public Editor5EmoticonStickerClickListener(CollageEditorActivity5 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // The mode must change before the refresh, or rows redraw unchanged.
        stickerAdapter.mode = EditMode.emoticonStickers;
        stickerAdapter.notifyDataSetChanged();
    }


}
