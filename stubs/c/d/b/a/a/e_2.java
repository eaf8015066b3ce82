package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.a.a0.b_2;
import c.d.b.a.e.a.pt;
import c.d.b.a.e.a.up;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native ad loader. This build has no ad
 * service: every load ends in the listener's failure callback, on the main thread.
 */
public class e_2 {
    public final a_2 builder;

    e_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(up request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (builder.listener != null) {
                    builder.listener.c(new m());
                }
            }
        });
    }

    /** The loader's builder: ad unit, loaded-ad listener b(...), ad listener c(...), options b. */
    public static class a_2 {
        public final b_3 b = new b_3();
        public b_2.c_2 loadedListener;
        public c_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(b_2.c_2 loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public a_2 c(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }

    /** Holds the native ad options handed in with h3. */
    public static class b_3 {
        public pt options;

        public void h3(pt options) {
            this.options = options;
        }
    }
}
