/*
 * Turns the typed text into a sticker when the user confirms. It checks the text is not empty,
 * ends editing and highlights the done button. It then draws the text view into a bitmap, wraps it
 * in a PhotoSticker, adds it to the collage view's items, refreshes the collage layout and closes
 * the text dialog.
 */
package app.collage.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class ApplyTextClickListener implements View.OnClickListener {

    public final PhotoCollageActivity owner;

    public ApplyTextClickListener(PhotoCollageActivity activity) {
        this.owner = activity;

    }




    @Override
    public void onClick(View v) {
        // With empty text it shows a toast and returns before any state changes, so the dialog
        // stays open and focus is kept.
        if (this.owner.textEditor.getText().toString().length() == 0) {
            Toast.makeText( this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.owner.textEditor.setFocusableInTouchMode(false);
        this.owner.textEditor.setFocusable(false);
        this.owner.textEditor.clearFocus();
        this.owner.keyboardButton.setBackgroundResource( R.drawable.text_font);
        this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
        this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
        this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
        this.owner.textDoneButton.setBackgroundResource(R.color.color_text2);

        PhotoCollageActivity.hideKeyboard( this.owner, this.owner.textEditor);
        // The collage view's edit mode is switched off before the new sticker is added.
        this.owner.collageView.editMode = false;
        View textEditor = this.owner.textEditor;
        // Render the text view into a bitmap, measuring it first if it has not been laid out yet
        Bitmap bitmap;
        Canvas canvas;
        // A view that has not been laid out has no size yet. It is measured and placed at the
        // origin so that the bitmap gets real dimensions. Bitmap.createBitmap throws if the width
        // or height still comes out as zero.
        if (textEditor.getMeasuredHeight() <= 0) {
            textEditor.measure(-2, -2);
            bitmap = Bitmap.createBitmap(textEditor.getMeasuredWidth(), textEditor.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textEditor.layout(0, 0, textEditor.getMeasuredWidth(), textEditor.getMeasuredHeight());
        } else {
            // If the view is already laid out, its current size and bounds are reused, so the
            // bitmap matches what is on screen.
            bitmap = Bitmap.createBitmap(textEditor.getWidth(), textEditor.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            textEditor.layout(textEditor.getLeft(), textEditor.getTop(), textEditor.getRight(), textEditor.getBottom());
        }
        // Drawing onto the canvas captures the text together with its background color and
        // opacity.
        textEditor.draw(canvas);
        Resources resources =  this.owner.getResources();
        PhotoSticker sticker = new PhotoSticker(bitmap, resources);
        // The sticker goes into the shared items list before its flags are set. The later
        // updateLayout and invalidate calls are what place it and show it.
        this.owner.collageView.items.add(sticker);
        sticker.selected = false;
        sticker.userAdded = true;
        this.owner.collageView.getImage().getWidth();
        this.owner.collageView.getImage().getHeight();
        PhotoCollageActivity photoCollageActivity = this.owner;
        photoCollageActivity.collageView.updateLayout( photoCollageActivity, true);
        this.owner.collageView.invalidate();
        // The dialog is dismissed last, after the sticker is already in the collage.
        this.owner.textDialog.dismiss();

    }


}
