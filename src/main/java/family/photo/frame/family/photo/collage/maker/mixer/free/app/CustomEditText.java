/*
 * An EditText that adds nothing of its own: its three constructors pass straight to EditText, so
 * it can be created in code or inflated from a layout.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text box of the editors' text dialog. */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
