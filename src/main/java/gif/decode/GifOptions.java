/*
 * Glide options for GIF decoding, held in memory only, so they do not change disk cache keys.
 */
package gif.decode;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifOptions {
  public static final Option<DecodeFormat> decodeFormat =Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
  /**
   * The default is false, so StreamGifDecoder handles GIFs unless this option is set to true.
   */
  public static final Option<Boolean> disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
