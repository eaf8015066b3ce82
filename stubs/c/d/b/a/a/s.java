package c.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated video options, built from s.a_2 (a = start
 * muted).
 */
public class s {
    public final boolean a;

    public s(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
