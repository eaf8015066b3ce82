/*
 * Handles the delete confirmation for the creation being previewed: it closes the dialog and, if
 * CreationPreviewActivity.imagePath names a regular file, deletes it, creates a host
 * GalleryScanner for that path and shows a toast; the host is finished in both cases.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CreationPreviewActivity;

import java.io.File;

public class DeleteFileClickListener implements View.OnClickListener {

    public final CreationPreviewActivity host;
    public final Dialog dialog;

    public DeleteFileClickListener(CreationPreviewActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

        if (new File(CreationPreviewActivity.imagePath).isFile()) {
            new File(CreationPreviewActivity.imagePath).delete();
            host.new GalleryScanner(host.getApplicationContext(), new File(CreationPreviewActivity.imagePath));

            Toast.makeText(host, "Creation Photo Deleted.", Toast.LENGTH_SHORT).show();
        }
        host.finish();

    }
}
