/*
 * Cycles the alignment of the collage editor's textEditor on each click after marking alignView as
 * the active tool. The current state lives in owner.displayMode as 1 center, 2 left or 3 right,
 * and alignView's icon is swapped to match. Any other displayMode value matches no branch, so the
 * gravity and the icon stay unchanged and the cycle never starts.
 */
package app.collage.ui;

import android.view.Gravity;
import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class TextAlignClickListener implements View.OnClickListener {

    public final CollageEditorActivity owner;

    public TextAlignClickListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // alignView alone gets color_text2; the other five buttons are reset to text_font.
        owner.keyboardView.setBackgroundResource(R.drawable.text_font);
        owner.fontView.setBackgroundResource(R.drawable.text_font);
        owner.colorView.setBackgroundResource(R.drawable.text_font);
        owner.textureView.setBackgroundResource(R.drawable.text_font);
        owner.alignView.setBackgroundResource(R.color.color_text2);
        owner.textDoneView.setBackgroundResource(R.drawable.text_font);

        // Cycle the alignment: center -> left -> right -> center
        if (owner.displayMode == 1) {
            owner.displayMode = 2;
            owner.textEditor.setGravity(Gravity.LEFT);
            owner.alignView.setImageResource(R.drawable.text_font_3);
        } else if (owner.displayMode == 2) {
            owner.displayMode = 3;
            owner.textEditor.setGravity(Gravity.RIGHT);
            owner.alignView.setImageResource(R.drawable.text_font_4);
        } else if (owner.displayMode == 3) {
            owner.displayMode = 1;
            owner.textEditor.setGravity(Gravity.CENTER);
            owner.alignView.setImageResource(R.drawable.text_font_2);
        }
    }
}
