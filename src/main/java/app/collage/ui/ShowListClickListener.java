package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Opens the text color picker. It highlights the color button and resets the other five, then
 * hides the keyboard for the edit text. It shows the color grid and hides the font grid, the free
 * color grid and the text color layout. Finally it fills the grid with a new adapter built from
 * EditMode.textColors.
 */
public class ShowListClickListener implements View.OnClickListener {
    public final CollageEditorActivity4 owner;

    public ShowListClickListener(CollageEditorActivity4 activity) {
        this.owner = activity;

    }



    @Override
    public void onClick(View v) {

        this.owner.keyboardButton.setBackgroundResource( R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource( R.color.color_text2);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard is hidden first so that the color grid is not covered by the soft input.
        CollageEditorActivity4.hideKeyboard( this.owner, this.owner.customEditText);
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.freeColorGrid.setVisibility(View.GONE);
        this.owner.textColorLayout.setVisibility(View.GONE);
        // A new adapter is created on every click and replaces the one stored in the activity
        // before it is set on the grid.
        this.owner.colorAdapter = new ColorAdapter( this.owner,  R.layout.c9529, EditMode.textColors,  this.owner);
        this.owner.colorGrid.setAdapter( this.owner.colorAdapter);

    }


}
