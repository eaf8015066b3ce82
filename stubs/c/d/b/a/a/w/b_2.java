package c.d.b.a.a.w;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated initialization status.
 */
public interface b_2 {
}
