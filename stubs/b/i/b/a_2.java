package b.i.b;

import android.app.Activity;

/**
 * Stand-in for androidx's obfuscated ActivityCompat: d(activity, permissions, code) is
 * requestPermissions, handed on to the platform's own call.
 */
public class a_2 {

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
