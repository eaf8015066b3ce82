/*
 * Reaches CollageEditorActivity5 through the AdLoadCallback2 that created it, writing
 * owner.editor.interstitialAd.
 */
package app.collage.ui;

/**
 * Full-screen content callback of CollageEditorActivity5's interstitial: both a() and b() clear the
 * editor's stored interstitial, so a shown or failed ad is not shown again; c() leaves it alone.
 */
public class InterstitialContentCallback extends c.d.b.a.a.l {

    public final AdLoadCallback2 owner;

    @Override
    public void a() {
        owner.editor.interstitialAd = null;
    }

    @Override
    public void b(c.d.b.a.a.a_2 adError) {
        // The error is not inspected; every failure drops the ad the same way.
        owner.editor.interstitialAd = null;
    }

    @Override
    public void c() {
    }

    public InterstitialContentCallback(AdLoadCallback2 owner) {
        this.owner = owner;
    }
}
