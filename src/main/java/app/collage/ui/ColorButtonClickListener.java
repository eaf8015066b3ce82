/*
 * Works entirely on fields of CollageEditorActivity2, which must all be bound before a tap; the
 * owner must also be an EditorCallback, since it is passed as the callback of the new adapter.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Colour tab of the owner's text dialog: highlights only the colour button, hides the keyboard
 * and shows the text colour grid.
 */
public class ColorButtonClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;

    public ColorButtonClickListener(CollageEditorActivity2 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tab button is reset, so whichever tab was highlighted before loses its highlight;
        // only colorButton gets color_text2.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.color.color_text2);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2.hideKeyboard(this.owner, this.owner.textEditor);
        // GONE rather than INVISIBLE, so the hidden panels take no layout space.
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.freeColorGrid.setVisibility(View.GONE);
        this.owner.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click; its picks come back as onTextColorSelected.
        this.owner.colorAdapter = new ColorAdapter(this.owner, R.layout.c9529, EditMode.textColors, this.owner);
        // Setting a new adapter makes the grid redraw every swatch from scratch.
        this.owner.colorGrid.setAdapter(this.owner.colorAdapter);
    }
}
