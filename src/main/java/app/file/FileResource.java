package app.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Resource that hands back the wrapped File as it was given.
 */
public class FileResource extends SimpleResource<File> {

    public FileResource(File file) {
        super(file);
    }
}
