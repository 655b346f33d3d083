/*
 * TransportException subtype built from a message, so callers can catch it as an IOException.
 */
package http;

public class RetryLimitException extends TransportException {
    public RetryLimitException(int code, String message) {
        super(message);
    }
}
