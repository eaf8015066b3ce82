package c.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated ad error: code, message and domain.
 */
public class a_2 {
    public final int a;
    public final String b;
    public final String c_4;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c_4 = domain;
    }
}
