package c.d.b.a.e.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated ad request, made from tp.
 */
public class up {

    public up(tp builder) {
    }
}
