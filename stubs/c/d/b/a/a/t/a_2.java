package c.d.b.a.a.t;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated ad manager request, built from a_2.a_3.
 */
public class a_2 {

    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
