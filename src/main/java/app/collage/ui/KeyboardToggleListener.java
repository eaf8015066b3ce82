package app.collage.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Highlights the keyboard button, resets the other five, then toggles the soft keyboard.
 */
public class KeyboardToggleListener implements View.OnClickListener {
    public final CollageEditorActivity3 owner;

    public KeyboardToggleListener(CollageEditorActivity3 activity) {
        this.owner = activity;

    }



    /**
     * Exactly one of the six buttons gets the highlight color. "input_method" is the input method
     * service name. The toggle shows the keyboard if hidden and otherwise hides it; hide flag 0, as
     * a keyboard shown forced does not hide for HIDE_IMPLICIT_ONLY.
     */
    @Override
    public void onClick(View v) {
        this.owner.keyboardButton.setBackgroundResource( R.color.color_text2);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.owner.getSystemService("input_method")).toggleSoftInput( InputMethodManager.SHOW_FORCED, 0);

    }


}
