/*
 * Writes a request body in HTTP/1.1 chunked transfer coding onto the codec's sink. Each non-empty
 * write becomes one chunk: the length in hex, CRLF, the bytes, then CRLF. Closing writes the
 * zero-length terminating chunk, detaches the forwarding timeout and sets the codec state to 3.
 */
package okhttp3.internal.http1;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

final class ChunkedSink implements Sink {
  final Http1Codec owner;
  private final ForwardingTimeout timeout;
private boolean closed;

  ChunkedSink(Http1Codec owner) {
    this.owner = owner;
    this.timeout = new ForwardingTimeout(owner.sink.timeout());
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (closed) throw new IllegalStateException("closed");
    // A zero-length write is skipped, because a chunk of size 0 would end the body.
    if (byteCount == 0) return;

    // Example: 300 bytes are framed as "12c\r\n", then the data, then "\r\n".
    owner.sink.writeHexadecimalUnsignedLong(byteCount);
    owner.sink.writeUtf8("\r\n");
    owner.sink.write(source, byteCount);
    owner.sink.writeUtf8("\r\n");
  }

  @Override public synchronized void flush() throws IOException {
    if (closed) return;
    owner.sink.flush();
  }

  /**
   * Only the first close writes the terminator; later calls return at once.
   */
  @Override public synchronized void close() throws IOException {
    if (closed) return;
    closed = true;
    owner.sink.writeUtf8("0\r\n\r\n");
    Http1Codec.detachTimeout(owner, timeout);
    owner.state = 3;
  }
}
