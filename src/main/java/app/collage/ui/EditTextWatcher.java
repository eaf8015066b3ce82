package app.collage.ui;

import android.text.Editable;
import android.text.TextWatcher;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;

/**
 * Watches the owner's text panel input. The text is read when its done button is pressed, so
 * typing changes nothing else.
 */
public class EditTextWatcher implements TextWatcher {
    public final PhotoCollageActivity owner;

    public EditTextWatcher(PhotoCollageActivity activity) {
        this.owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
