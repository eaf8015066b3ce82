/*
 * decodeBitmap makes two passes through the private decode. A bounds-only read picks a
 * power-of-two sample size, then a real decode runs, and a final scale follows if the sampled
 * image still exceeds the limits. saveBitmap writes a PNG into AppPaths.rootDir and asks the media
 * scanner to index it. Both methods report failures through log and return null or false instead
 * of throwing.
 */
package com.telvivo.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.collage.ui.AppPaths;

/**
 * The app's helper: ads start-up (no ad service here, see the stand-ins in stubs/), photo decoding
 * scaled to the screen, saving a collage to the gallery folder, and logging.
 */
public class AppHelper {

    /** The ad service is a stand-in that needs no start-up: initialisation completes at once. */
    public static void initializeAds(Context context, c.d.b.a.a.w.c_2 listener) {
        // The listener's a is called synchronously, before initializeAds returns, with an empty
        // b_2.
        listener.a(new c.d.b.a.a.w.b_2() {
        });
    }

    /** The request configuration only matters to a real ad service; the stand-in ignores it. */
    public static void setRequestConfiguration(c.d.b.a.a.p configuration) {
    }

    /**
     * Decodes the photo at path (or uri when path is null) scaled down to fit maxWidth x maxHeight,
     * keeping its aspect ratio when keepRatio is set. Returns null when it cannot be read.
     */
    public static Bitmap decodeBitmap(Context context, int maxWidth, int maxHeight, boolean keepRatio, Uri uri, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels. An
            // unreadable source leaves them at 0 or below, which returns null.
            options.inJustDecodeBounds = true;
            decode(context, uri, path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles sample while the halved image still covers both limits. For example,
            // 4000x3000 into 360x360 gives 2000x1500 at 2, 1000x750 at 4 and 500x375 at 8. At 16
            // the width would be 250, so sample stays 8.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            // New options are needed because the first pass left inJustDecodeBounds set.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, uri, path, options);
            // Sampling divides only by powers of two, so the result can still exceed the limits. A
            // result within them is returned unscaled.
            if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
                return bitmap;
            }
            float ratioX = (float) maxWidth / bitmap.getWidth();
            float ratioY = (float) maxHeight / bitmap.getHeight();
            if (keepRatio) {
                // With keepRatio both sides use the smaller factor: 500x375 into 360x360 gives
                // min(0.72, 0.96) = 0.72, so 360x270. Without it, each side is stretched to its
                // own limit.
                ratioX = ratioY = Math.min(ratioX, ratioY);
            }
            // Math.max(1, ...) stops a very thin image from rounding a side to 0.
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratioX)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratioY)), true);
        } catch (Exception e) {
            log("Cannot decode " + path, e);
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, String path, BitmapFactory.Options options) throws Exception {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        // Used when path is null. The finally block closes the stream even when decoding throws.
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Writes bitmap as name.png into the save folder AppPaths.rootDir (DCIM/AppConfig.folderName on
     * shared storage) and has the media scanner add it to the gallery. Returns false when the file
     * cannot be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        File folder = new File(AppPaths.rootDir);
        // The result of mkdirs is not checked; a folder that cannot be made shows up as the
        // FileOutputStream failure below.
        folder.mkdirs();
        // A file with the same name is overwritten.
        File file = new File(folder, name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            log("Cannot save " + file, e);
            return false;
        }
        // Runs only after the stream is closed and the write succeeded, so the scanner sees a
        // complete file. No callback is given, so the scan is not awaited.
        MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, new String[] { "image/png" }, null);
        return true;
    }

    public static void log(String message, Throwable error) {
        Log.w("AppHelper", message, error);
    }
}
