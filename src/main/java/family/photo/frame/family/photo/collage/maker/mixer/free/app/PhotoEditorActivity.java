/*
 * Loads the photo named by the "inputpath" extra into photoView and changes it when strip items
 * are tapped. The strip forwards taps to onItemClick, which rebuilds the bitmap pixel by pixel
 * from photoView's current result and shows the new one, so edits stack on each other.
 * DoneClickListener then writes whatever photoView holds as a PNG file and reports it to the
 * caller.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telvivo.helper.AppHelper;
import com.telvivo.maker.BitmapFitView;
import com.telvivo.maker.LockableScrollView;

import app.collage.ui.AppPaths;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Edits the photo at the "inputpath" extra with whole-image edits from the item strip. Done saves
 * the result in the app's temp folder and returns it as "savepath", with "bitmapchanged".
 */
public class PhotoEditorActivity extends Activity implements LockableScrollView.OnItemClickListener {

    public BitmapFitView photoView;
    public LockableScrollView editStrip;
    /**
     * Set by any applied edit and never cleared, so it stays true even when later edits undo
     * earlier ones, for example two mirrors.
     */
    public boolean bitmapChanged;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_editor);
        photoView = findViewById(R.id.edit_photo_view);
        editStrip = findViewById(R.id.edit_strip);
        editStrip.setOnItemClickListener(this);
        ViewGroup items = findViewById(R.id.edit_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each item gets a handler bound to editStrip, and editStrip's listener is this
            // activity.
            items.getChildAt(i).setOnClickListener(editStrip.new ItemClickHandler());
        }
        findViewById(R.id.edit_done).setOnClickListener(new DoneClickListener(this));

        String inputPath = getIntent().getStringExtra("inputpath");
        Bitmap bitmap = inputPath == null ? null
                : AppHelper.decodeBitmap(this, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, true, null, inputPath);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (bitmap == null) {
            Toast.makeText(this, "Photo not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        photoView.setBitmap(bitmap);
    }

    /** Applies the edit of the tapped strip item to the bitmap that photoView shows. */
    public void onItemClick(int id) {
        // Any other id leaves both the bitmap and bitmapChanged untouched.
        if (id != R.id.edit_rotate && id != R.id.edit_mirror && id != R.id.edit_gray && id != R.id.edit_invert) {
            return;
        }
        Bitmap src = photoView.getResultBitmap();
        int w = src.getWidth();
        int h = src.getHeight();
        // Two full-size ARGB buffers are made: a 1000 x 800 photo needs 3.2 MB for each.
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int outWidth = w;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                if (id == R.id.edit_rotate) {
                    // Quarter turn clockwise: the width becomes h.
                    outWidth = h;
                    // Source (x, y) goes to output row x, column h - 1 - y. With w = 3 and h = 2,
                    // pixel (0, 0) lands at index 1, the top right of a 2-wide, 3-tall image.
                    out[x * h + (h - 1 - y)] = c;
                } else if (id == R.id.edit_mirror) {
                    out[y * w + (w - 1 - x)] = c;
                } else if (id == R.id.edit_gray) {
                    // The integer weights sum to 1000, which keeps l within 0..255; pure red gives
                    // 255 * 299 / 1000 = 76.
                    int l = (r * 299 + g * 587 + b * 114) / 1000;
                    out[y * w + x] = (a << 24) | (l << 16) | (l << 8) | l;
                } else {
                    // Alpha is kept and only the colour channels are flipped.
                    out[y * w + x] = (a << 24) | ((255 - r) << 16) | ((255 - g) << 8) | (255 - b);
                }
            }
        }
        // The height is w * h / outWidth, which is h for the same-size edits and w after a rotate,
        // so a 3 x 2 image becomes 2 x 3.
        photoView.setBitmap(Bitmap.createBitmap(out, outWidth, w * h / outWidth, Bitmap.Config.ARGB_8888));
        bitmapChanged = true;
    }

    public static class DoneClickListener implements View.OnClickListener {
        public final PhotoEditorActivity owner;

        public DoneClickListener(PhotoEditorActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            File folder = new File(AppPaths.tempDir);
            folder.mkdirs();
            // The millisecond timestamp gives saves made at different milliseconds different
            // files, so an earlier save is not overwritten.
            File file = new File(folder, "edit_" + System.currentTimeMillis() + ".png");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect.
                owner.photoView.getResultBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(owner, "Saving Failed", Toast.LENGTH_SHORT).show();
                // On failure the screen stays open with no result set, so Done can be pressed
                // again.
                return;
            }
            Intent result = new Intent();
            result.putExtra("savepath", file.getAbsolutePath());
            // This is false when Done is pressed with no edits, though a file is written all the
            // same.
            result.putExtra("bitmapchanged", owner.bitmapChanged);
            owner.setResult(RESULT_OK, result);
            owner.finish();
        }
    }
}
