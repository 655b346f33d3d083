package app.http;

import java.net.ProtocolException;

import app.connection.Connection;
import app.io.Sink;
import app.io.Source;
import app.net.Request;
import app.net.Response;
import app.net.ResponseBuilder;

/**
 * Per-exchange codec. Its use runs: write headers, send the body or none, finish, read headers,
 * then open the body.
 */
public interface HttpCodec {
    void cancel();

    Sink createRequestBody(Request request, long contentLength);

    Connection connection();

    void finishRequest();

    void flushRequest();

    Source openResponseBody(Response cached);

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws ProtocolException;

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request);
}
