package app.rating;

import c.d.b.a.a.r;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.ActivityPKG.ActivityMain_Launcher;

/**
 * a() does nothing, and the launcher argument is never stored.
 */
public class MainLauncherTask extends r.a_2 {

    @Override
    public void a() {
    }

    public MainLauncherTask(ActivityMain_Launcher launcher) {
    }
}
