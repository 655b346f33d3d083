package model;

/**
 * An album (name, its first image, the folder's path) or an image (name, path, path) of the photo
 * picker.
 */
public class MediaItem {
    private final String name;
    private final String imagePath;
    private final String path;

    public MediaItem(String name, String imagePath, String path) {
        this.name = name;
        this.imagePath = imagePath;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPath() {
        return path;
    }
}
