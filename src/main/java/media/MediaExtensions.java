package media;

import java.util.Arrays;
import java.util.List;

/** File-name endings of the images the photo picker shows. */
public class MediaExtensions {
    public static List extensions = Arrays.asList(".jpg", ".jpeg", ".png", ".JPG", ".JPEG", ".PNG");
}
