package c.d.b.a.a.a0;

import c.d.b.a.e.a.dq;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated native ad: a() destroys it, the others
 * are its assets (advertiser, body, call to action, headline, media, price, stars, store). No
 * instance exists here, as no native ad ever loads.
 */
public abstract class b_2 {

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract dq f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    /** Hears a loaded native ad. */
    public interface c_2 {

        void a(b_2 ad);
    }
}
