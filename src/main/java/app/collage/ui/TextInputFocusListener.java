/*
 * Asks the system input-method service, looked up by its "input_method" name, to hide the keyboard
 * whenever a view carrying this listener loses focus.
 */
package app.collage.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;

/**
 * Hides the soft keyboard when the text panel's input loses focus. Gaining focus does nothing.
 */
public class TextInputFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity4 owner;

    public TextInputFocusListener(CollageEditorActivity4 activity) {
        this.owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The window token comes from owner.textInput rather than from v, so the listener also
        // works when set on another view in the same window.
        if (!hasFocus) {
            ((InputMethodManager) this.owner.getSystemService("input_method")).hideSoftInputFromWindow(this.owner.textInput.getWindowToken(), 0);
        }
    }
}
