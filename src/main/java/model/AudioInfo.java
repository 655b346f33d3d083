package model;

/** The music of a slideshow: the file, its name and its length in milliseconds. */
public class AudioInfo {
    public String path;
    public String name;
    public int duration;
}
