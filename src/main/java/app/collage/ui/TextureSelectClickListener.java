/*
 * Handles taps on texture tiles. An ordinary tile stores its drawable as the owner's textureResId
 * and rebuilds the collage image from owner.createMaskedTexture. The tile whose drawable is
 * text_font_12 instead opens an a_2 dialog that starts at red. The colour that dialog reports is
 * painted over the frame image's size, cleared wherever the frame pixel is 0, and shadowed the
 * same way. Both paths end in collageView.setImages(owner.createShadow(...)).
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import common.app.support.outline.OutlineSupport;
import e.a.a_2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

/**
 * A tile of the owner's texture strip: makes that texture the collage background, or, for the
 * colour tile text_font_12, a colour picked in a colour picker.
 */
public class TextureSelectClickListener implements View.OnClickListener {
    public final CollageEditorActivity6 owner;

    public TextureSelectClickListener(CollageEditorActivity6 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The tile's view id is its index in AppUtils.textureIds.
        if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
            new a_2(this.owner, Color.RED, true, new a_2.h() {
                @Override
                public void a(a_2 dialog, int color) {
                    // Like createMaskedTexture: the colour is cleared where the frame image is 0.
                    Bitmap frame = owner.collageView.getImage();
                    Rect rect = new Rect(0, 0, frame.getWidth(), frame.getHeight());
                    Bitmap fill = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    OutlineSupport.fillWithColor(fill, color, rect);
                    // Both arrays are row-major with stride equal to the width. For example, a 200
                    // x 100 frame gives two arrays of 20000 ints each.
                    int[] alpha = new int[rect.width() * rect.height()];
                    int[] content = new int[alpha.length];
                    frame.getPixels(alpha, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    fill.getPixels(content, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    for (int i = 0; i < alpha.length; i++) {
                        // The whole ARGB int is compared, so only a pixel that is 0 in all four
                        // channels clears the colour; a transparent pixel with colour bits set
                        // stays filled.
                        if (alpha[i] == 0) {
                            content[i] = 0;
                        }
                    }
                    fill.setPixels(content, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    owner.collageView.setImages(owner.createShadow(fill));
                }

                @Override
                public void b(a_2 dialog) {
                }
            }).a.show();
            // The colour path returns here without touching textureResId, so that field still
            // names the last texture tile picked.
            return;
        }
        this.owner.textureResId = AppUtils.textureIds[v.getId()];
        this.owner.collageView.setImages(this.owner.createShadow(this.owner.createMaskedTexture(this.owner.textureResId)));
    }
}
