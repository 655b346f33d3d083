/*
 * Static wrappers over string concatenation, StringBuilder creation and LayoutInflater.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small string and inflation helpers. */
public class StringUtils {
    public static String concat(String text, Object more) {
        return text + more;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends to the given builder itself, so reusing one builder across calls keeps earlier names
     * in front.
     */
    public static String buildFileName(StringBuilder folder, String name, String extension) {
        return folder.append(name).append(extension).toString();
    }

    /**
     * The inflater takes parent's Context, while root and attach decide layout params and whether
     * the view is added.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
