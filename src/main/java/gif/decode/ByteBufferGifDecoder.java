package gif.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import bitmap.BitmapResource;
import gifdecoder.GifDecoder;
import pool.BitmapPool;
import resource.Resource;

/**
 *取出 GIF 解码器的下一帧，用 bitmapPool 包装成资源返回
 */
public final class ByteBufferGifDecoder  implements ResourceDecoder<GifDecoder, Resource> {

  public ByteBufferGifDecoder(BitmapPool bitmapPool) {
    this.bitmapPool =bitmapPool;
  }

  /**
   * Accepts every decoder offered, so the choice between GIF decoders has to be made by whoever
   * registers this one.
   */
  @Override
  public boolean handles(GifDecoder source, Options options) {
    return true;
  }
  private final BitmapPool bitmapPool;

  @Override
  public Resource decode(GifDecoder source, int width, int height, Options options) {
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }
}
