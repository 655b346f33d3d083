package okhttp3.internal.http1;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import app.http.HttpHeaders;
import okhttp3.HttpUrl;
import okio.Buffer;
import okhttp3.internal.Util;
import okhttp3.internal.http.ExchangeCodec;

/**
 * An HTTP body with alternating chunk sizes and chunk bodies, ended by a chunk of size zero after
 * which the trailers are read.
 */
class ChunkedSource extends AbstractSource {
    /**
     * -1 means no chunk has been read yet, so there is no CRLF from a previous chunk to skip
     * before the first size line.
     */
    private long bytesRemaining = -1L;
    private boolean hasMoreChunks = true;
    private final HttpUrl url;

    ChunkedSource(Http1Codec owner, HttpUrl url) {
        super(owner);
        this.url = url;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        if (!hasMoreChunks) return -1;

        if (bytesRemaining == 0 || bytesRemaining == -1L) {
            // Read the chunk size line.
            if (bytesRemaining != -1L) owner.source.readUtf8LineStrict(); // Read the CRLF at the end of the previous chunk.
            try {
                // A bad hex size surfaces as a ProtocolException, not a NumberFormatException.
                bytesRemaining = owner.source.readHexadecimalUnsignedLong();
                // After the size, the rest of the line must be empty or start with ';'. Example:
                // "1a;x=y" is a 26-byte chunk.
                String extensions = owner.source.readUtf8LineStrict().trim();
                if (bytesRemaining < 0 || (!extensions.isEmpty() && !extensions.startsWith(";"))) {
                    throw new ProtocolException("expected chunk size and optional extensions"
                            + " but was \"" + bytesRemaining + extensions + "\"");
                }
            } catch (NumberFormatException e) {
                throw new ProtocolException(e.getMessage());
            }

            // A zero-size chunk ends the body. Its trailers are read and passed to the cookie jar,
            // then the codec is closed.
            if (bytesRemaining == 0L) {
                hasMoreChunks = false;
                owner.trailers = owner.readTrailers();
                HttpHeaders.receiveHeaders(owner.client.cookieJar(), url, owner.trailers);
                endOfInput();
            }
            if (!hasMoreChunks) return -1;
        }

        // The read is capped at the bytes left in the current chunk, so the next call reaches 0
        // and reads the next size line.
        long read = super.read(sink, Math.min(byteCount, bytesRemaining));
        if (read == -1L) {
            owner.connection.noNewExchanges(); // The server didn't supply the promised chunk length.
            ProtocolException e = new ProtocolException("unexpected end of stream");
            endOfInput();
            throw e;
        }
        bytesRemaining -= read;
        return read;
    }

    @Override
    public void close() {
        if (closed) return;
        // Close tries to drain the remaining chunks within 100 ms. If that fails, the connection
        // takes no new streams, because unread bytes would corrupt the next response.
        if (hasMoreChunks && !Util.discard(this, ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
            owner.connection.noNewExchanges(); // Unread bytes remain on the stream.
            endOfInput();
        }
        closed = true;
    }
}
