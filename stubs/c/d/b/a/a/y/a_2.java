package c.d.b.a.a.y;

import android.app.Activity;

import c.d.b.a.a.l;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated interstitial: a(l) sets the full-screen
 * content callback, c(activity) shows it. No instance exists here, as no ad ever loads.
 */
public abstract class a_2 {

    public abstract void a(l callback);

    public abstract void c(Activity activity);
}
