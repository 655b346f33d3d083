package attrs;

import com.lansafen.sbitvideo.R;

/**
 * Attribute sets read by the app's own views.
 */
public class Styleable {
    /**
     * SimpleSearchView's attributes; the view reads them by index (see declare-styleable
     * SimpleSearchView in res/values/attrs.xml).
     */
    public static final int[] searchViewAttrs = R.styleable.SimpleSearchView;
}
