package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Switches the owner's sticker list to grid mode on click.
 */
public class GridModeClickListener implements View.OnClickListener {
    public final BorderEditorActivity owner;

    public GridModeClickListener(BorderEditorActivity activity) {
        this.owner = activity;

    }


    @Override
    public void onClick(View v) {
        StickerAdapter stickerAdapter = this.owner.stickerAdapter;
        // Set the mode first; notifyDataSetChanged then rebinds every row with it.
        stickerAdapter.mode = EditMode.gridMode;
        stickerAdapter.notifyDataSetChanged();
    }


}
