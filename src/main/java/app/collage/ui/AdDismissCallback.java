/*
 * Clears the editor's interstitialAd by going through owner.owner, the editor held by the
 * AdLoadCallback passed in, so that callback must already hold its editor when a() or b() runs.
 */
package app.collage.ui;

import c.d.b.a.a.a_2;

/**
 * Both a() and b() clear the editor's interstitialAd, so a shown or failed ad is not shown again.
 * c() leaves it as is.
 */
public class AdDismissCallback extends c.d.b.a.a.l {
    public final AdLoadCallback owner;

    public AdDismissCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void b(a_2 adError) {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void c() {
    }
}
