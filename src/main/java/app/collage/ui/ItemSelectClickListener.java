/*
 * Applies a mask to the collage view when an item is tapped. The tapped view's id indexes
 * AppUtils.textureIds. If that entry is R.drawable.text_font_12, a color picker opens and the
 * chosen color builds a solid fill shaped like the current image. Otherwise the resource id is
 * stored in owner.textureResId and loaded as a texture mask. In both cases the mask goes through
 * owner.addBlurShadow before collageView.setImages.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import common.app.support.outline.OutlineSupport;

import e.a.a_2;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageView;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class ItemSelectClickListener implements View.OnClickListener {

    public final CollageEditorActivity3 owner;

    public ItemSelectClickListener(CollageEditorActivity3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // View ids must be valid indices into AppUtils.textureIds, or this throws
        // ArrayIndexOutOfBoundsException.
        if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
            new a_2(
                    owner,
                    -65536,
                    true,
                    new a_2.h() {
                        @Override
                        public void a(a_2 dialog, int color) {
                            // The fill is sized to the current collage image so the two pixel
                            // arrays line up index for index.
                            CollageView view = owner.collageView;
                            Bitmap image = view.getImage();
                            int w = image.getWidth();
                            int h = image.getHeight();
                            Rect r = new Rect(0, 0, w, h);
                            Bitmap m = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
                            int mw = OutlineSupport.fillWithColor(m, color, r);
                            int[] mp = new int[mw * r.height()];
                            int[] tp = new int[mw * r.height()];
                            image.getPixels(mp, 0, r.width(), 0, 0, r.width(), r.height());
                            m.getPixels(tp, 0, r.width(), 0, 0, r.width(), r.height());
                            // Keep the original image's transparent areas in the colored fill
                            for (int y = 0; y < mp.length; y++) {
                                // Only pixels exactly equal to Color.TRANSPARENT clear the fill;
                                // semi-transparent image pixels keep the full picked color.
                                if (mp[y] == Color.TRANSPARENT)
                                    tp[y] = Color.TRANSPARENT;
                            }

                            m.setPixels(tp, 0, r.width(), 0, 0, r.width(), r.height());
                            Bitmap mask = owner.addBlurShadow(m);
                            view.setImages(mask);
                        }

                        @Override
                        public void b(a_2 dialog) {

                        }
                    }
            ).a.show();
        } else {
            // Recorded on the owner before loading, so textureResId always holds the latest
            // texture picked here.
            owner.textureResId = AppUtils.textureIds[v.getId()];
            Bitmap p = owner.loadTextureMask(owner.textureResId);
            Bitmap mask = owner.addBlurShadow(p);
            owner.collageView.setImages(mask);
        }
    }
}
