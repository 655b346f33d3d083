package model;

/** A made video of My Creations, as MediaStore lists it. */
public class LocalVideo {
    /** Milliseconds. */
    public long duration;
    /** Bytes, from the file. */
    public long size;
    public String path;
    public String name;
    /** Milliseconds since the epoch. */
    public long date;
}
