package c.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.d.b.a.a.a0.b_2;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native ad implementation; c_4 is its icon
 * (b the drawable). No instance exists here, as no native ad ever loads.
 */
public abstract class s40 extends b_2 {
    public a_2 c_4;

    public static class a_2 {
        public Drawable b;
    }
}
