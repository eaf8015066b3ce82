/*
 * ActivityMain_Launcher.showRatingDialog sets rating back to 0 each time the dialog opens.
 */
package app.rating;

/**
 * The stars chosen in the rating dialog, shared by its star and rate-now buttons (0 = none yet).
 */
public class RatingState {
    public static int rating;
}
