/*
 * Decodes GIF data from an InputStream in two steps. handles checks the animation option and the
 * image header. decode reads the whole stream into a byte array, wraps it in a ByteBuffer and
 * hands it to the ByteBuffer decoder passed in. A failed read yields a null result instead of an
 * exception.
 */
package gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.Resource;

/**
 * 先把 InputStream 全部读成字节，再交给 ByteBuffer 解码器解码 GIF
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, Resource> {

  private static final String TAG = "StreamGifDecoder";

  private final ResourceDecoder<ByteBuffer, Resource> frameDecoder;
  private final ArrayPool arrayPool;
  /**
   * Header parsers that ImageHeaderParserUtils uses to identify the format.
   */
  private final List parsers;

  public StreamGifDecoder(List parsers, ResourceDecoder<ByteBuffer, Resource> frameDecoder,
      ArrayPool arrayPool) {
    this.parsers = parsers;
    this.frameDecoder = frameDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(InputStream source, Options options) throws IOException {
    //从 options 中获取是否禁用动画的设置，
    if (options.get( GifOptions.disableAnimation)) {
      return false;
    }

    // The header check reads from the source stream, and only a GIF type makes this decoder handle
    // it.
    ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, source, arrayPool);
    return type == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource decode(InputStream source, int width, int height, Options options) throws IOException {
    byte[] data = inputStreamToBytes(source);
    if (data == null) {
      return null;
    }
    // wrap shares the array without copying it.
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return frameDecoder.decode(byteBuffer, width, height, options);
  }

  private static byte[] inputStreamToBytes(InputStream is) {
    // Reads go in chunks of up to 16384 bytes, so a 40000-byte stream could take reads of 16384,
    // 16384 and 7232.
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    try {
      int read;
      byte[] data = new byte[bufferSize];
      while ((read = is.read(data)) != -1) {
        buffer.write(data, 0, read);
      }
      buffer.flush();
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Reading the GIF stream failed", e);
      }
      return null;
    }
    return buffer.toByteArray();
  }

}
