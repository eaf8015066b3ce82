package b.s;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for androidx's obfuscated PreferenceManager: a(context) is the default shared
 * preferences ("<package>_preferences").
 */
public class a_2 {

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
