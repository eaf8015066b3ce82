package c.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated video controller: a() says whether the ad
 * has video (never here), b() takes the video lifecycle callbacks.
 */
public class r {
    public a_2 callbacks;

    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks; a() is the end of the video. */
    public abstract static class a_2 {

        public void a() {
        }
    }
}
