/*
 * Checks the app's gif.decode classes on a GIF built from bytes and on a PNG signature.
 * StreamGifDecoder must accept the GIF stream and hand its bytes to a ByteBuffer decoder, made
 * here from Glide's StandardGifDecoder plus the app's ByteBufferGifDecoder, which returns the
 * frame. The same decoder must decline the PNG and decline a GIF when animation is disabled.
 * FileLoader must hand back the very File it is given.
 */
package gif.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.file.FileLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Glide decoders on a 1x1 red GIF made here. */
@RunWith(RobolectricTestRunner.class)
public class GifDecodersTest {
    private static final byte[] RED_GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
    /**
     * Arrays.copyOf pads the eight PNG signature bytes with zeros up to 32 bytes.
     */
    private static final byte[] PNG = Arrays.copyOf(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 32);

    private final LruArrayPool arrayPool = new LruArrayPool();
    /**
     * A pool of 1 << 16 = 65536 bytes, shared with the GIF bitmap provider below.
     */
    private final LruBitmapPool bitmapPool = new LruBitmapPool(1 << 16);
    /**
     * StreamGifDecoder gets this one header parser to tell a GIF from other image types.
     */
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());

    @Test
    public void gifStreamIsAcceptedAndDecodedToItsFrame() throws Exception {
        // The bytes StreamGifDecoder reads go to a GIF reader whose next frame ByteBufferGifDecoder takes.
        ResourceDecoder<ByteBuffer, Resource> firstFrame = new ResourceDecoder<ByteBuffer, Resource>() {
            // Accepting every buffer leaves the decision to StreamGifDecoder's own handles check.
            @Override public boolean handles(ByteBuffer source, Options options) { return true; }
            @Override public Resource decode(ByteBuffer source, int width, int height, Options options) {
                StandardGifDecoder gif = new StandardGifDecoder(new GifBitmapProvider(bitmapPool, arrayPool));
                // ByteBuffer.array() needs a buffer with an accessible backing array, so this
                // works only if StreamGifDecoder passes a heap buffer.
                gif.read(source.array());
                gif.advance();
                return new ByteBufferGifDecoder(bitmapPool).decode(gif, width, height, options);
            }
        };
        StreamGifDecoder decoder = new StreamGifDecoder(parsers, firstFrame, arrayPool);
        // handles and decode each get their own stream, because handles reads bytes from the
        // stream it is given.
        assertTrue(decoder.handles(new ByteArrayInputStream(RED_GIF), new Options()));
        Bitmap frame = (Bitmap) decoder.decode(new ByteArrayInputStream(RED_GIF), 1, 1, new Options()).get();
        assertEquals(Color.RED, frame.getPixel(0, 0));
    }

    @Test
    public void pngAndDisabledAnimationAreDeclined() throws Exception {
        // No ByteBuffer decoder is needed, since this test calls only handles.
        StreamGifDecoder decoder = new StreamGifDecoder(parsers, null, arrayPool);
        assertFalse(decoder.handles(new ByteArrayInputStream(PNG), new Options()));
        // Set under Glide's own option, read under the app's copy of its key.
        Options noAnimation = new Options().set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, true);
        assertFalse(decoder.handles(new ByteArrayInputStream(RED_GIF), noAnimation));
    }

    @Test
    public void fileComesBackAsItself() {
        File file = new File("clip.mp4");
        // assertSame checks identity: the loader returns the same File object, not a copy.
        assertSame(file, new FileLoader().decode(file, 1, 1, new Options()).get());
    }
}
