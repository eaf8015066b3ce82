package c.d.b.a.e.a;

import c.d.b.a.a.r;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native media content: a() is its video
 * controller.
 */
public class dq {
    public final r controller = new r();

    public r a() {
        return controller;
    }
}
