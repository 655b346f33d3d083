/*
 * Wraps a File in a Glide SimpleResource so a decoder can return the file itself as its result.
 */
package app.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File file) {
        super(file);
    }
}
