/*
 * Keeps the owning editor's interstitialAd field in step with load results: b stores the object it
 * receives and attaches an AdDismissCallback built from this callback, while a sets the field back
 * to null.
 */
package app.collage.ui;

import c.d.b.a.a.t.c_2;
import c.d.b.a.a.t.d_2;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;

public class AdLoadCallback extends d_2 {

    public final CollageEditorActivity4 owner;

    public AdLoadCallback(CollageEditorActivity4 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void b(Object interstitialAd) {
        owner.interstitialAd = (c_2) interstitialAd;
        owner.interstitialAd.a(new AdDismissCallback(this));
    }

    @Override
    public void a(c.d.b.a.a.m loadAdError) {
        owner.interstitialAd = null;
    }
}
