package c.d.b.a.e.a;

import c.d.b.a.a.s;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated video options parcel, made from s.
 */
public class tq {

    public tq(s videoOptions) {
    }
}
