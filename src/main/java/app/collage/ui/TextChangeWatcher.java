/*
 * Gives every TextWatcher callback an empty body, so attaching it to a text field changes neither
 * the text nor any other state, whatever is typed or deleted.
 */
package app.collage.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an editor's text bar. The text is read when the bar's add button is pressed, so typing
 * changes nothing else; the editor argument is never stored.
 */
public class TextChangeWatcher implements TextWatcher {

    public TextChangeWatcher(Activity editor) {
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
