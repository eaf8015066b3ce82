/*
 * Applies a background to the PhotoCollageActivity's collage view when a texture button is tapped.
 * The tapped view's id indexes AppUtils.textureIds. One entry opens an a_2 dialog whose a(...)
 * callback turns the chosen color into a mask shaped like the current image. Any other entry is
 * stored as backgroundTextureId and turned into a mask by the activity. Either way the mask goes
 * through createShadow before setImages shows it.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import e.a.a_2;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageView;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class BackgroundPickClickListener implements View.OnClickListener {
    public final PhotoCollageActivity editor;

    public BackgroundPickClickListener(PhotoCollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The view id is used directly as an array index, so every button wired to this listener
        // needs an id within the bounds of AppUtils.textureIds.
        if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
            new a_2(this.editor, -65536, true, new a_2.h() {
                @Override
                public void a(a_2 dialog, int color) {
                    PhotoCollageActivity activity = BackgroundPickClickListener.this.editor;
                    CollageView collageView = activity.collageView;
                    Bitmap original = collageView.getImage();
                    Rect maskRect = new Rect(0, 0, original.getWidth(), original.getHeight());
                    Bitmap mask = Bitmap.createBitmap(maskRect.width(), maskRect.height(), Bitmap.Config.ARGB_8888);
                    int fillWidth = common.app.support.outline.OutlineSupport.fillWithColor(mask, color, maskRect);

                    int length = maskRect.height() * fillWidth;
                    int[] pixel = new int[length];
                    int[] myPixel = new int[length];
                    original.getPixels(pixel, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());

                    mask.getPixels(myPixel, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
                    // Keep the picked color only where the current image is not transparent
                    for (int i = 0; i < length; i++) {

                        // Only a pixel whose whole ARGB value is 0 is cleared; a pixel with alpha
                        // 0 but nonzero color bits keeps the chosen color.
                        if (pixel[i] == 0) {
                            myPixel[i] = 0;
                        }
                    }
                    mask.setPixels(myPixel, 0, maskRect.width(), 0, 0, maskRect.width(), maskRect.height());
                    collageView.setImages(activity.createShadow(mask));
                }

                @Override
                public void b(a_2 dialog) {

                }
            }).a.show();
            // Returning here stops the dialog branch from also overwriting backgroundTextureId and
            // rebuilding the texture mask.
            return;
        }
        this.editor.backgroundTextureId = AppUtils.textureIds[v.getId()];
        PhotoCollageActivity photoCollageActivity = this.editor;
        photoCollageActivity.collageView.setImages(photoCollageActivity.createShadow(photoCollageActivity.buildMaskFromDrawable(photoCollageActivity.backgroundTextureId)));
    }
}
