package c.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated ad listener: c(m) hears a failed load.
 */
public abstract class c_2 {

    public void c(m error) {
    }
}
