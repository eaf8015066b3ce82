package app.collage.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * Keyboard tab. It highlights only the keyboard button and toggles the soft keyboard with flags 2
 * and 0, so each tap flips it between shown and hidden (a keyboard shown forced hides only
 * with hide flag 0).
 */
public class KeyboardToggleClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 editor;

    public KeyboardToggleClickListener(CollageEditorActivity2 activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        this.editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.editor.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
