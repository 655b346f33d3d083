/*
 * Reads a response body that has no declared length or chunking, so the body ends only when the
 * connection's stream does. The first -1 from the stream marks the input exhausted and closes the
 * codec. Closing before that also closes the codec, without draining, because there is no boundary
 * to drain to.
 */
package okhttp3.internal.http1;

import java.io.IOException;

import okio.Buffer;

/// A source that reads until the underlying stream has been exhausted.
class UnknownLengthSource extends AbstractSource {
    /**
     * Once set, reads return -1 without reaching the stream again.
     */
    private boolean inputExhausted;

    UnknownLengthSource(Http1Codec owner) {
        super(owner);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        if (inputExhausted) return -1;

        long read = super.read(sink, byteCount);
        if (read == -1L) {
            inputExhausted = true;
            endOfInput();
            return -1;
        }
        return read;
    }

    @Override
    public void close() {
        if (closed) return;
        if (!inputExhausted) {
            endOfInput();
        }
        closed = true;
    }
}
