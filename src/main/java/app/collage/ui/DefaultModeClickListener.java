package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;

/**
 * Sets the owner's sticker list to style mode on click.
 */
public class DefaultModeClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;

    public DefaultModeClickListener( CollageEditorActivity2 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see style mode.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.styleMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
