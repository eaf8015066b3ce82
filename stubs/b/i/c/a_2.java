package b.i.c;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for androidx's obfuscated ContextCompat: a(context, permission) is
 * checkSelfPermission, handed on to the platform's own permission check.
 */
public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
