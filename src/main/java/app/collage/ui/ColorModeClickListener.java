package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;

/**
 * Switches the owner's sticker list to color mode on click.
 */
public class ColorModeClickListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;

    public ColorModeClickListener( CollageEditorActivity3 activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        // Set before the refresh so rebound rows see color mode.
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        stickerAdapter.mode = EditMode.colorMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
