package c.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated load error, the one every load ends in
 * here since this build has no ad service.
 */
public class m extends a_2 {

    public m() {
        super(3, "No ad: this build has no ad service", "stub");
    }
}
