/*
 * ProtocolException subtype that, unlike ClientException, can also wrap an underlying cause.
 */
package http;

import cz.msebera.android.httpclient.ProtocolException;

public class ResponseException extends ProtocolException {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
