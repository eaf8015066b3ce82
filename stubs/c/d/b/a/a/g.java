package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated banner size; a(context, width) is the
 * adaptive size for a width in dp.
 */
public class g {
    public final int width;

    private g(int width) {
        this.width = width;
    }

    public static g a(Context context, int width) {
        return new g(width);
    }
}
