package c.d.b.a.a.t;

import c.d.b.a.a.m;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated interstitial load callback: a(m) on a
 * failed load, b(Object) with the loaded ad.
 */
public abstract class d_2 {

    public void a(m error) {
    }

    public void b(Object ad) {
    }
}
