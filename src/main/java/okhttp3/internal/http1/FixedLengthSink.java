/*
 * Writes a request body whose length was declared up front, passing bytes straight to the codec's
 * sink with no framing. Writing after close throws, and flushing after close does nothing. The
 * first close detaches the timeout and sets the codec state to 3.
 */
package okhttp3.internal.http1;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;
import okhttp3.internal.Util;

final class FixedLengthSink implements Sink {
  final Http1Codec owner;
  private final ForwardingTimeout timeout;

  private boolean closed;

  FixedLengthSink(Http1Codec owner) {
      this.owner = owner;
      this.timeout = new ForwardingTimeout(owner.sink.timeout());
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
  if (closed) throw new IllegalStateException("closed");
  // Throws if byteCount is negative or larger than source holds, before any byte is sent.
  Util.checkOffsetAndCount(source.size(), 0, byteCount);
      owner.sink.write(source, byteCount);
      }

  @Override public void flush() throws IOException {
      if (closed) return;
      owner.sink.flush();
      }

  @Override public void close() {
    if (closed) return;
    closed = true;
    Http1Codec.detachTimeout(owner, timeout);
    owner.state = 3;
  }
}
