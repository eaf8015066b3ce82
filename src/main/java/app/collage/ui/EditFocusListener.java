/*
 * Passes the editor and its textEdit field to the static BorderEditorActivity.hideKeyboard, so
 * textEdit must be set before focus first leaves the text bar.
 */
package app.collage.ui;

import android.view.View;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;

/**
 * Hides the soft keyboard when the owner's text bar loses focus. Gaining focus does nothing.
 */
public class EditFocusListener implements View.OnFocusChangeListener {
    public final BorderEditorActivity owner;

    public EditFocusListener(BorderEditorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus acts; when focus is gained, the keyboard is left alone.
        if (!hasFocus) {
            BorderEditorActivity.hideKeyboard(this.owner, this.owner.textEdit);
        }
    }
}
