/*
 * Declares the steps a codec performs for one HTTP exchange: write request headers, stream and
 * flush the request body, finish the request, read response headers, open the response body,
 * report its length, and cancel.
 */
package app.http;

import java.net.ProtocolException;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;
import okio.Source;

public interface HttpCodec {
    void cancel();

    Sink createRequestBody(Request request, long contentLength);

    Connection connection();

    void finishRequest();

    void flushRequest();

    Source openResponseBody(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException;

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request);
}
