/*
 * Reads a response body of known length and never hands out more bytes than are still owed. When
 * the count reaches zero, endOfInput moves the codec to its closed state. If the stream ends
 * early, or close cannot drain the unread bytes, the connection is barred from new exchanges.
 */
package okhttp3.internal.http1;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okhttp3.internal.Util;
import okhttp3.internal.http.ExchangeCodec;

class FixedLengthSource extends AbstractSource  {
    private long bytesRemaining;
FixedLengthSource(Http1Codec owner, long length) {
    super(owner);
      bytesRemaining = length;
  // A zero-length body is complete at once, so the codec is closed before any read.
  if (bytesRemaining == 0) {
      endOfInput();
      }
      }

@Override public long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        // Reads after the body is finished return -1 without touching the stream.
        if (bytesRemaining == 0) return -1;

        // Example: with 10 bytes left and a request for 8192, at most 10 are read, so bytes of the
        // next response stay on the stream.
        long read = super.read(sink, Math.min(bytesRemaining, byteCount));
        if (read == -1L) {
            owner.connection.noNewExchanges(); // The server didn't supply the promised content length.
            ProtocolException e = new ProtocolException("unexpected end of stream");
            endOfInput();
            throw e;
        }
        bytesRemaining -= read;
        if (bytesRemaining == 0) {
            endOfInput();
        }
        return read;
    }

    @Override
    public void close() {
        if (closed) return;

        // Close first tries to drain the rest within the discard timeout, so the connection can be
        // reused; the connection is retired only if that drain fails.
        if (bytesRemaining != 0 && !Util.discard(this, ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
            owner.connection.noNewExchanges(); // Unread bytes remain on the stream.
            endOfInput();
        }

        closed = true;
    }
}
