package c.d.b.a.a.w;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated initialization-complete listener.
 */
public interface c_2 {

    void a(b_2 status);
}
