package c.d.b.a.a.t;

import android.content.Context;

import c.d.b.a.a.g;
import c.d.b.a.a.k;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated ad manager banner view: an empty view that
 * shows nothing (see k).
 */
public class b_2 extends k {

    public b_2(Context context) {
        super(context);
    }

    public void setAdSizes(g... sizes) {
    }
}
