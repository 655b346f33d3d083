package okhttp3.internal.http1;

import java.io.IOException;

import app.http.HttpHeaders;
import app.http.RequestLine;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.http.StatusLine;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/**
 * HTTP/1.1 codec over one connection: writes the request head, frames the request body and picks
 * the response body source by its framing (fixed length, chunked, or until the stream ends).
 *
 * <p>state: 0 idle, 1 request head written, 2 writing the request body, 3 reading the response
 * head, 4 response body not yet opened, 5 reading the response body, 6 closed.
 */
public final class Http1Codec implements ExchangeCodec {
    final OkHttpClient client;
    /** The connection that carries this exchange. */
    final RealConnection connection;
    final BufferedSource source;
    final BufferedSink sink;
    int state = 0;
    /** Trailers of a chunked response body, once it has been read to its end. */
    Headers trailers;

    public Http1Codec(OkHttpClient client, RealConnection connection, BufferedSource source, BufferedSink sink) {
        this.client = client;
        this.connection = connection;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public RealConnection connection() {
        return connection;
    }

    @Override
    public Sink createRequestBody(Request request, long contentLength) {
        if (state != 1) throw new IllegalStateException("state: " + state);
        state = 2;
        if ("chunked".equalsIgnoreCase(request.header("Transfer-Encoding"))) {
            return new ChunkedSink(this);
        }
        if (contentLength != -1L) {
            return new FixedLengthSink(this);
        }
        throw new IllegalStateException(
                "Cannot stream a request body without chunked encoding or a known content length!");
    }

    @Override
    public void cancel() {
        connection.cancel();
    }

    /** Writes the request line in origin form ("GET /a?b=1 HTTP/1.1") and the request's headers. */
    @Override
    public void writeRequestHeaders(Request request) throws IOException {
        if (state != 0) throw new IllegalStateException("state: " + state);
        sink.writeUtf8(request.method() + ' ' + RequestLine.requestPath(request.url()) + " HTTP/1.1\r\n");
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            sink.writeUtf8(headers.name(i) + ": " + headers.value(i) + "\r\n");
        }
        sink.writeUtf8("\r\n");
        state = 1;
    }

    @Override
    public void flushRequest() throws IOException {
        sink.flush();
    }

    @Override
    public void finishRequest() throws IOException {
        sink.flush();
    }

    /**
     * Reads the status line and headers. With expectContinue, a 100 answer gives null: the body
     * may be sent. Any other 100 leaves the codec waiting for the final response head.
     */
    @Override
    public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        if (state != 1 && state != 3) throw new IllegalStateException("state: " + state);
        StatusLine statusLine = StatusLine.parse(source.readUtf8LineStrict());
        Response.Builder builder = new Response.Builder()
                .protocol(statusLine.protocol)
                .code(statusLine.code)
                .message(statusLine.message)
                .headers(readHeaders());
        if (expectContinue && statusLine.code == StatusLine.HTTP_CONTINUE) {
            return null;
        }
        state = statusLine.code == StatusLine.HTTP_CONTINUE ? 3 : 4;
        return builder;
    }

    @Override
    public long reportedContentLength(Response response) {
        if (!HttpHeaders.hasBody(response)) return 0L;
        if ("chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) return -1L;
        return HttpHeaders.contentLength(response);
    }

    @Override
    public Source openResponseBodySource(Response response) {
        if (state != 4) throw new IllegalStateException("state: " + state);
        state = 5;
        if (!HttpHeaders.hasBody(response)) {
            return new FixedLengthSource(this, 0);
        }
        if ("chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return new ChunkedSource(this, response.request().url());
        }
        long contentLength = HttpHeaders.contentLength(response);
        if (contentLength != -1L) {
            return new FixedLengthSource(this, contentLength);
        }
        // The body ends when the server closes the stream, so the connection can't be reused.
        connection.noNewExchanges();
        return new UnknownLengthSource(this);
    }

    @Override
    public Headers trailers() {
        return trailers != null ? trailers : Util.EMPTY_HEADERS;
    }

    /** Reads the header lines that follow the last chunk of a chunked body. */
    Headers readTrailers() throws IOException {
        return readHeaders();
    }

    /** Reads "name: value" lines up to the empty line that ends them. */
    private Headers readHeaders() throws IOException {
        Headers.Builder headers = new Headers.Builder();
        for (String line; !(line = source.readUtf8LineStrict()).isEmpty(); ) {
            headers.add(line);
        }
        return headers.build();
    }

    /**
     * Stops the body's timeout from forwarding to the connection's, and clears the connection's
     * deadline so the next exchange starts without it.
     */
    static void detachTimeout(Http1Codec owner, ForwardingTimeout timeout) {
        Timeout oldDelegate = timeout.delegate();
        timeout.setDelegate(Timeout.NONE);
        oldDelegate.clearDeadline();
        oldDelegate.clearTimeout();
    }
}
