/*
 * Selects the texture tab through selectTextTab with textureIcon and freeColorGrid. It then gives
 * that grid a new TextureAdapter over EditMode.textColors.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Texture tab of the owner's text dialog: shows the grid of background colours for the text,
 * with the opacity bar above it.
 */
public class TextureToggleClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;

    public TextureToggleClickListener(CollageEditorActivity6 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        this.owner.selectTextTab(this.owner.textureIcon, this.owner.freeColorGrid);
        // Picks come back as onBackgroundColorSelected.
        this.owner.freeColorGrid.setAdapter(new TextureAdapter(this.owner, R.layout.c9529, EditMode.textColors, this.owner));
    }
}
