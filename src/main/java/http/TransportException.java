/*
 * IOException subtype built from a message or from a cause; the cause-only constructor leaves the
 * message null.
 */
package http;

import java.io.IOException;

public class TransportException extends IOException {
    public TransportException(String detailMessage) {
        super(detailMessage);
    }

    public TransportException(Throwable cause) {
        initCause(cause);
    }
}
