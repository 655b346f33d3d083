/*
 * Each theme bundles a title, a thumbnail drawable, a raw audio resource and a short cycle of
 * transitions. A slideshow asks getTransition for each photo boundary, and the index wraps, so any
 * number of photos works with a few transitions.
 */
package transition;

import com.lansafen.sbitvideo.R;

/** The slideshow themes: a title, a thumbnail, a music and the transitions between the photos. */
public enum MediaResource {
    Zoom("Zoom", R.drawable.theme_zoom, R.raw.zoom,
            TransitionType.Love_Zoom_Out, TransitionType.Cross_Merge, TransitionType.DD_RECT_ZOOM_OUT, TransitionType.DD_CIRCLE_IN),
    Shutter("Shutter", R.drawable.theme_shutter, R.raw.shutter,
            TransitionType.Cross_Shutter_heart, TransitionType.Cross_Shutter_circle, TransitionType.Bubbles_Move, TransitionType.TEST),
    Roll("Roll", R.drawable.theme_roll, R.raw.roll,
            TransitionType.RollInTurn_BT, TransitionType.RollInTurn_LR, TransitionType.RollInTurn_RL, TransitionType.RollInTurn_TB),
    Jalousie("Jalousie", R.drawable.theme_jalousie, R.raw.jalousie,
            TransitionType.Jalousie_BT, TransitionType.Jalousie_LR, TransitionType.Erase);

    private final String title;
    private final int thumbnailRes;
    private final int audioResId;
    private final TransitionType[] transitions;

    /**
     * The varargs array is kept as given: Jalousie has three transitions, the others four each.
     */
    MediaResource(String title, int thumbnailRes, int audioResId, TransitionType... transitions) {
        this.title = title;
        this.thumbnailRes = thumbnailRes;
        this.audioResId = audioResId;
        this.transitions = transitions;
    }

    /**
     * values() returns a fresh array on each call, so a caller may change it without affecting the
     * enum.
     */
    public static MediaResource[] getAll() {
        return values();
    }

    public String getTitle() {
        return title;
    }

    public int getThumbnailRes() {
        return thumbnailRes;
    }

    public int getAudioResId() {
        return audioResId;
    }

    /** The transition from photo i to photo i + 1. */
    public TransitionType getTransition(int i) {
        // With Jalousie's three transitions, i = 4 gives 4 % 3 = 1, Jalousie_LR. i must not be
        // negative, since a negative remainder would index out of bounds.
        return transitions[i % transitions.length];
    }
}
