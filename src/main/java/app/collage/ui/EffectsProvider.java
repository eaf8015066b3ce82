package app.collage.ui;

/**
 * A part of CollageEditorActivity6's frame table beside LayoutProvider, which holds the frames,
 * their slot points and outlines. The editor keeps a field of this type and reads no member of
 * it, so the part has none.
 */
public class EffectsProvider {
}
