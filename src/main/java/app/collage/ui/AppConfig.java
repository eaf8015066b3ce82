/*
 * Static fields, so every screen reads and writes the same values; AppPaths builds its folders
 * from folderName.
 */
package app.collage.ui;

/**
 * App-wide settings shared by the editors and the creations screen.
 */
public class AppConfig {
    /** The app's folder under DCIM: saved collages go in it, temporary photos in its temp folder. */
    public static String folderName = "PhotoCollage";
    /** Set to 2 by an editor just before it opens the creations screen after a save. */
    public static int openTab;
    /**
     * Never assigned here, so it stays null until other code sets it.
     */
    public static String appTitle;
}
