package http;

import cz.msebera.android.httpclient.z_2;

public class ResponseException extends z_2 {
    public ResponseException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying cause so stack traces show the chain.
     */
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
