/*
 * Turns the text typed in the owner's textEditor into a collage sticker. With non-empty text it
 * locks the editor, marks the done button active, hides the keyboard and clears the selected
 * photo. It then draws the editor into an ARGB_8888 bitmap, adds that bitmap to collageView.items
 * as a PhotoSticker, refreshes the layout and closes textDialog. Empty text only shows a toast.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class TextApplyClickListener implements View.OnClickListener {

    public final CollageEditorActivity5 owner;

    public TextApplyClickListener(CollageEditorActivity5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only the empty string fails this check; text made only of spaces still becomes a
        // sticker.
        if (owner.textEditor.getText().toString().length() != 0) {
            // Focusability is turned off before clearFocus, so the field cannot take focus back by
            // touch or as the default focus.
            owner.textEditor.setFocusableInTouchMode(false);
            owner.textEditor.setFocusable(false);
            owner.textEditor.clearFocus();

            owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
            owner.fontButton.setBackgroundResource(R.drawable.text_font);
            owner.colorButton.setBackgroundResource(R.drawable.text_font);
            owner.textureButton.setBackgroundResource(R.drawable.text_font);
            owner.alignButton.setBackgroundResource(R.drawable.text_font);
            owner.textDoneButton.setBackgroundResource(R.color.color_text2);
            CollageEditorActivity5.hideKeyboard(owner, owner.textEditor);

            owner.collageView.selectedPhoto = null;

            // Render the text editor into a bitmap so it can be placed as an item
            View view = owner.textEditor;
            Bitmap bitmap;
            // An unmeasured view reports height 0, so it is measured with WRAP_CONTENT and laid
            // out at the origin to get a size; otherwise its current width, height and position
            // are reused.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // createBitmap throws IllegalArgumentException if either measured dimension is 0.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.draw(c);
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view.draw(c);
            }

            PhotoSticker stickerItem = new PhotoSticker(bitmap, owner.getResources());
            owner.collageView.items.add(stickerItem);
            // The flags are set after the add, but they are on the same object, so the entry in
            // items carries them.
            stickerItem.selected = false;
            stickerItem.userAdded = true;

            owner.collageView.getImage().getWidth();
            owner.collageView.getImage().getHeight();
            owner.collageView.updateLayout(owner, true);
            owner.collageView.invalidate();
            owner.textDialog.dismiss();
        } else {
            Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
        }
    }
}
