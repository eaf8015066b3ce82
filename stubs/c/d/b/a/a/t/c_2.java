package c.d.b.a.a.t;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.a.m;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated ad manager interstitial. This build has no
 * ad service: d(...) never yields an ad, it ends in the callback's failure method a(m), on the
 * main thread after the call returns.
 */
public abstract class c_2 extends c.d.b.a.a.y.a_2 {

    public static void d(Context context, String adUnitId, a_2 request, final d_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.a(new m());
            }
        });
    }
}
