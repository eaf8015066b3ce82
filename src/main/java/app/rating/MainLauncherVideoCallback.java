/*
 * The launcher attaches a new one to a native ad's video controller each time an ad loads and
 * vc.a() is true.
 */
package app.rating;

import c.d.b.a.a.r;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG.ActivityMain_Launcher;

/**
 * a() does nothing, and the launcher argument is never stored.
 */
public class MainLauncherVideoCallback extends r.a_2 {

    @Override
    public void a() {
    }

    public MainLauncherVideoCallback(ActivityMain_Launcher launcher) {
    }
}
