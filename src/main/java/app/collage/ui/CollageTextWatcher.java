package app.collage.ui;

import android.text.Editable;
import android.text.TextWatcher;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;

/**
 * Watches the owner's text panel input. The text is read when its done button is pressed, so
 * typing changes nothing else.
 */
public class CollageTextWatcher implements TextWatcher {
    public final CollageEditorActivity7 owner;

    public CollageTextWatcher(CollageEditorActivity7 activity) {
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
