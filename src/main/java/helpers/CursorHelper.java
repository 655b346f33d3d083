package helpers;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;

/**
 * Tints the text cursor of an EditText.
 */
public class CursorHelper {

    public static void setCursorColor(EditText editText, int color) {
        // The cursor drawable is public only from API 29; older systems keep the theme's cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = editText.getTextCursorDrawable();
            if (cursor != null) {
                cursor = cursor.mutate();
                cursor.setTint(color);
                editText.setTextCursorDrawable(cursor);
            }
        }
    }
}
