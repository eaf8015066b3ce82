/*
 * Handles a click on the alignment button of the text tools. It gives that button the highlight
 * color and resets the other five, then steps the edit text's gravity and the button icon through
 * three states. The current state lives in the activity's selectionMode field, which this listener
 * both reads and writes.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class AlignToggleListener implements View.OnClickListener {
    public final CollageEditorActivity4 owner;

    public AlignToggleListener(CollageEditorActivity4 activity) {
        this.owner = activity;

    }



    @Override
    public void onClick(View v) {
        this.owner.keyboardButton.setBackgroundResource( R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource( R.color.color_text2);
        this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // Cycle the text alignment: center -> left -> right -> center
        int i = this.owner.selectionMode;
        // Gravity 3 is LEFT, 5 is RIGHT and 17 is CENTER in android.view.Gravity. Any
        // selectionMode outside 1 to 3 leaves the gravity and the icon unchanged, and only the
        // highlight changes.
        if (i == 1) {
            this.owner.selectionMode = 2;

            this.owner.customEditText.setGravity(3);
            this.owner.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (i == 2) {
            this.owner.selectionMode = 3;
            this.owner.customEditText.setGravity(5);
            this.owner.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (i == 3) {
            this.owner.selectionMode = 1;

            this.owner.customEditText.setGravity(17);
            this.owner.alignButton.setImageResource(R.drawable.text_font_2);
        }

    }


}
