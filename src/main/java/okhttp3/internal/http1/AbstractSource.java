package okhttp3.internal.http1;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

/**
 * Base of the HTTP/1 response body sources: reads from the codec's source and moves the codec to
 * its closed state once the body has been consumed.
 */
abstract class AbstractSource implements Source {
  final Http1Codec owner;
protected boolean closed;
  protected final ForwardingTimeout timeout;

  AbstractSource(Http1Codec owner) {
    this.owner = owner;
    this.timeout = new ForwardingTimeout(owner.source.timeout());

  }

  @Override public Timeout timeout() {
    return timeout;
  }

  /**
   * Before the error is rethrown, the connection is barred from new streams and the codec is
   * closed, so a half-read body is never reused.
   */
  @Override public long read(Buffer sink, long byteCount) throws IOException {
      try {
          return owner.source.read(sink, byteCount);
      } catch (IOException e) {
          owner.connection.noNewExchanges();
          endOfInput();
          throw e;
      }
  }

  /**
   * Detaches the timeout and marks the codec as closed. This should be invoked when the end of
   * the body has been reached.
   */
  final void endOfInput() {
    // A repeat call is harmless once state is 6. Any state other than 5 or 6 means the body was
    // not being read, and that is an error.
    if (owner.state == 6) return; // Already closed.
    if (owner.state != 5) throw new IllegalStateException("state: " + owner.state);

    Http1Codec.detachTimeout(owner, timeout);

    owner.state = 6;
  }
}
