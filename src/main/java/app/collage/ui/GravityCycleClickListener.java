/*
 * Cycles the text field's alignment on each tap of the align button and marks that button as the
 * active tab. gravityState goes from 1 to 2 to 3 and back to 1, setting center, left or right
 * gravity and the matching align icon. Any other state value leaves the gravity and icon
 * unchanged, though the tab highlight is still reset.
 */
package app.collage.ui;

import android.view.Gravity;
import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class GravityCycleClickListener implements View.OnClickListener {
    public final CollageEditorActivity3 editor;

    public GravityCycleClickListener(CollageEditorActivity3 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        // The align button alone gets the highlight color, and the five other tab buttons are
        // reset to the plain background.
        this.editor.alignButton.setBackgroundResource(R.color.color_text2);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity3 activity = this.editor;
        int current = activity.gravityState;
        // Example: from state 1 (centered), one tap gives state 2 and left gravity, and a second
        // tap gives 3 and right gravity.
        if (current == 1) {
            activity.gravityState = 2;
            activity.customEditText.setGravity(Gravity.LEFT);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (current == 2) {
            activity.gravityState = 3;
            activity.customEditText.setGravity(Gravity.RIGHT);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (current == 3) {
            activity.gravityState = 1;
            activity.customEditText.setGravity(Gravity.CENTER);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
