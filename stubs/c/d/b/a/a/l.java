package c.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated full-screen content callback: a() on
 * dismiss, b(a_2) on a failed show, c() on show. Never called here, as no ad ever loads.
 */
public abstract class l {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
