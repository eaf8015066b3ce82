package c.d.b.a.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import c.d.b.a.e.a.up;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated base banner view. It stays empty and
 * GONE, so a banner shows nothing and takes no room; a(), b(), c() (destroy, pause, resume)
 * do nothing.
 */
public class k extends FrameLayout {
    public final a_3 c_4 = new a_3();

    public k(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    /** The banner's loader: no ad service, so a request loads nothing. */
    public static class a_3 {

        public void d(up request) {
        }
    }
}
