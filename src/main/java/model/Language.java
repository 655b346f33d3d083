package model;

/** A photo of the gallery: its path, the album it lies in, and how often it is selected. */
public class Language {
    public String imagePath;
    /** The album (MediaStore bucket) name. */
    public String name;
    public int selected;
}
