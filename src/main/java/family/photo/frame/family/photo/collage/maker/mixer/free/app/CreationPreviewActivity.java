/*
 * Displays a saved image full-screen and lets the user delete it. onCreate decodes the file named
 * by the static imagePath, which must be set before this screen starts, passing the display's
 * width and height in pixels; a failed decode ends the screen at once. The delete button opens a
 * dialog built by DeleteClickListener, whose no button only dismisses it and whose yes button
 * hands the activity and the dialog to DeleteFileClickListener. GalleryScanner connects to the
 * media scanner, scans one file and then disconnects.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.telvivo.helper.AppHelper;

import app.collage.ui.DeleteFileClickListener;

import java.io.File;

/**
 * Shows the creation at imagePath. Delete asks in a dialog whose yes button deletes the file
 * (DeleteFileClickListener). A missing file only finishes the screen.
 */
public class CreationPreviewActivity extends Activity {

    /**
     * Static, so every instance shares one value and it lasts only as long as the process;
     * onCreate handles null.
     */
    public static String imagePath;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creation_preview);
        // A null path, or a path that is not a regular file (missing, or a folder), skips decoding
        // and is treated as a failed decode.
        Bitmap bitmap = imagePath == null || !new File(imagePath).isFile() ? null
                : AppHelper.decodeBitmap(this, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, true, null, imagePath);
        if (bitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.preview_image)).setImageBitmap(bitmap);
        // The delete button gets its listener only after a bitmap is shown, so delete is never
        // offered for an unreadable file.
        findViewById(R.id.preview_delete).setOnClickListener(new DeleteClickListener(this));
    }

    public static class DeleteClickListener implements View.OnClickListener {
        public final CreationPreviewActivity owner;

        public DeleteClickListener(CreationPreviewActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            Dialog dialog = new Dialog(owner);
            // The title bar is removed before setContentView because Dialog needs window features
            // to be requested before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_creation);
            dialog.findViewById(R.id.delete_yes).setOnClickListener(new DeleteFileClickListener(owner, dialog));
            dialog.findViewById(R.id.delete_no).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();
        }
    }

    public static class DismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /** Asks the media scanner to rescan file, so the gallery drops a deleted creation. */
    public class GalleryScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public final File file;
        public final MediaScannerConnection connection;

        public GalleryScanner(Context context, File file) {
            this.file = file;
            this.connection = new MediaScannerConnection(context, this);
            this.connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // scanFile works only once the connection is up, so the scan starts from this callback
            // rather than from the constructor.
            connection.scanFile(file.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // The connection is closed after the single scan finishes, whatever uri the scanner
            // reports.
            connection.disconnect();
        }
    }
}
