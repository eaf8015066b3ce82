/*
 * Holds state that one screen sets and others read, plus the connectivity check that every screen
 * runs before it asks for ads.
 */
package app.collage.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

public class AppUtils {

    /** The background textures; text_font_12 is the entry that opens a colour picker instead. */
    public static int[] textureIds = { R.drawable.texture_final_1, R.drawable.texture_final_2, R.drawable.texture_final_3,
            R.drawable.texture_final_4, R.drawable.texture_final_5, R.drawable.text_font_12 };
    /** The display height in pixels, set by the home screen. */
    public static int screenHeight;
    /** The name (without .png) of the last collage saved. */
    public static String savedFileName;

    /**
     * The ad gate of every screen: ads are asked for only while the device is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can give null, and the next line then treats the device as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is known but not yet connected, such as one still connecting, also counts
        // as unavailable.
        return info != null && info.isConnected();
    }
}
