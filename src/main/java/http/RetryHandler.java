/*
 * Decides from the I/O error and the attempt count whether a failed request is retried.
 */
package http;

import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;

public interface RetryHandler {
    boolean retryRequest(IOException exception, int executionCount, HttpContext context);
}
