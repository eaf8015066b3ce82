/*
 * Marks the texture tab as selected and hides the keyboard, then hides the font and colour grids
 * and shows the free-colour grid with its layout. Each click builds a new TextureAdapter over
 * EditMode.textColors, with the owner as its callback, and stores it on the owner before setting
 * it on the grid, so the owner's textureAdapter field refers to the adapter now on screen.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * The texture tab of the owner's text dialog: shows the background grid and its opacity bar.
 */
public class TextureButtonListener implements View.OnClickListener {
    public final CollageEditorActivity7 owner;

    public TextureButtonListener(CollageEditorActivity7 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.selectTextTab(owner.textureButton);
        // Closes the soft keyboard so the panel below is not covered.
        CollageEditorActivity7.hideKeyboard(owner, owner.editText);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.freeColorGrid.setVisibility(View.VISIBLE);
        owner.textColorLayout.setVisibility(View.VISIBLE);
        // A click on a colour calls onBackgroundColorSelected.
        owner.textureAdapter = new TextureAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
        owner.freeColorGrid.setAdapter(owner.textureAdapter);
    }
}
