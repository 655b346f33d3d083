/*
 * Glide resource decoder that advances a GifDecoder one frame and returns that frame as a pooled
 * bitmap resource.
 */
package gif.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

/**
 *取出 GIF 解码器的下一帧，用 bitmapPool 包装成资源返回
 */
public final class ByteBufferGifDecoder  implements ResourceDecoder<GifDecoder, Resource> {

  public ByteBufferGifDecoder(BitmapPool bitmapPool) {
    this.bitmapPool =bitmapPool;
  }

  @Override
  public boolean handles(GifDecoder source, Options options) {
    // Accepts every GifDecoder source.
    return true;
  }
  private final BitmapPool bitmapPool;

  @Override
  public Resource decode(GifDecoder source, int width, int height, Options options) {
    // Each call moves the decoder on by one frame. If getNextFrame yields null, obtain returns
    // null and so does decode.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }
}
