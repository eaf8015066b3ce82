/*
 * Keeps the editor's interstitialAd field up to date: a(...) clears it, and b(...) stores the
 * given object and attaches an InterstitialContentCallback built on this listener.
 */
package app.collage.ui;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;

public class AdLoadCallback2 extends c.d.b.a.a.t.d_2 {
    public final CollageEditorActivity5 editor;

    public AdLoadCallback2(CollageEditorActivity5 activity) {
        this.editor = activity;
    }

    @Override
    public void a(c.d.b.a.a.m adError) {
        this.editor.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        this.editor.interstitialAd = (c.d.b.a.a.t.c_2) ad;
        this.editor.interstitialAd.a(new InterstitialContentCallback(this));
    }
}
