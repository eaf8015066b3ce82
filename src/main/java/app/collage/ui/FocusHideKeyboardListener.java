package app.collage.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;

/**
 * Hides the soft keyboard whenever the watched view loses focus.
 */
public class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity6 owner;

    public FocusHideKeyboardListener(CollageEditorActivity6 activity) {
        this.owner = activity;

    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing. The window token comes from the activity's textInput, not
        // from the view passed in.
        if (!hasFocus) {
            ((InputMethodManager) this.owner.getSystemService("input_method")).hideSoftInputFromWindow(this.owner.textInput.getWindowToken(), 0);
        }
    }


}
