/*
 * Chooses a path by the drawable id at the clicked view's id in AppUtils.textureIds. A texture
 * entry is recorded in owner.textureResId, loaded as a mask, run through createShadowBitmap and
 * given to the collage view. The text_font_12 entry shows a dialog whose colour result is painted
 * into a mask cut to the shape of the collage view's current image, then goes through the same
 * shadow step. Both paths end with invalidate so the view redraws.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import common.app.support.outline.OutlineSupport;
import e.a.a_2;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * A row of the owner's texture panel: its view id indexes AppUtils.textureIds. The text_font_12
 * entry opens a colour dialog and fills the background with the chosen colour; every other entry
 * becomes the background texture.
 */
public class TextureItemClickListener implements View.OnClickListener {
    public final CollageEditorActivity2 owner;

    public TextureItemClickListener(CollageEditorActivity2 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
            // Color.RED is the value handed to the dialog's constructor; this path leaves
            // owner.textureResId unchanged.
            new a_2(this.owner, Color.RED, true, new a_2.h() {
                @Override
                public void a(a_2 dialog, int color) {
                    Bitmap image = owner.collageView.getImage();
                    Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
                    Bitmap mask = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    // The arrays' length is fillWithColor's return value times the image height,
                    // and the loop below walks exactly that many entries.
                    int length = OutlineSupport.fillWithColor(mask, color, rect) * rect.height();
                    int[] imagePixels = new int[length];
                    int[] maskPixels = new int[length];
                    image.getPixels(imagePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    mask.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    // keep the colour only where the frame image is not transparent
                    for (int i = 0; i < length; i++) {
                        // The test compares the whole ARGB value, so a transparent pixel that
                        // still has colour bits, such as 0x00FFFFFF, keeps its mask colour.
                        if (imagePixels[i] == 0) {
                            maskPixels[i] = 0;
                        }
                    }
                    mask.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    owner.collageView.setImages(owner.createShadowBitmap(mask));
                    owner.collageView.invalidate();
                }

                @Override
                public void b(a_2 dialog) {
                }
            }).a.show();
            return;
        }
        this.owner.textureResId = AppUtils.textureIds[v.getId()];
        this.owner.collageView.setImages(this.owner.createShadowBitmap(this.owner.loadMaskBitmap(this.owner.textureResId)));
        this.owner.collageView.invalidate();
    }
}
