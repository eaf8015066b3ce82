/*
 * Clears the second screen's interstitialAd field, reached through the owner callback, when a() or
 * b() is called; c() changes nothing.
 */
package app.rating;

public class SecondScreenResetListener extends c.d.b.a.a.l {
    public final SecondScreenLoadCallback owner;

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public void b(c.d.b.a.a.a_2 adError) {
        owner.activity.interstitialAd = null;
    }

    @Override
    public void c() {
    }

    public SecondScreenResetListener(SecondScreenLoadCallback owner) {
        this.owner = owner;
    }
}
