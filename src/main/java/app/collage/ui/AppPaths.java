/*
 * Both paths are fixed when the class first loads, so a later change to AppConfig.folderName does
 * not move them.
 */
package app.collage.ui;

import android.os.Environment;

/**
 * The app's folders on shared storage: rootDir (DCIM/AppConfig.folderName) holds the saved
 * collages, tempDir the temporary photos of an editing session.
 */
public class AppPaths {
    public static String rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + "/" + AppConfig.folderName;
    /**
     * Built from rootDir, which must stay declared above it because static fields initialise in
     * order.
     */
    public static String tempDir = rootDir + "/temp";
}
