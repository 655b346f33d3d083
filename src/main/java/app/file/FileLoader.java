/*
 * Glide decoder that passes a File through unchanged: decode wraps the model in FileDataFetcher,
 * ignoring the width, height and options.
 */
package app.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File file, Options options) {
        // Accepts every file, so wherever this decoder is registered it takes any File source.
        return true;
    }
}
