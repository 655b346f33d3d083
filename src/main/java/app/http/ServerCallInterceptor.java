/*
 * Performs the network round trip for one call on the exchange the chain carries. It writes the
 * headers, then the body unless there is none or the server replied early to Expect: 100-continue.
 * It then finishes the request, reads the response headers (skipping a stray 100 Continue) and
 * attaches a response body. The connection is barred from further exchanges when the server
 * answered before the body was sent, or when either side sent Connection: close. Failures of any
 * kind leave intercept unchanged through rethrow.
 */
package app.http;

import java.net.ProtocolException;

import app.ui.Utils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http.StatusLine;
import okio.BufferedSink;
import okio.Okio;

/**
 * Last step of the chain. It writes the request on the chain's exchange and reads the response
 * from it.
 */
public final class ServerCallInterceptor implements Interceptor {
    private final boolean forWebSocket;

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Chain chain) {
        try {
            // The chain must be a RealInterceptorChain; any other implementation fails this cast
            // with a ClassCastException.
            Exchange exchange = ((RealInterceptorChain) chain).exchange();
            Request request = chain.request();
            // Sampled before the headers are written, so it marks the start of sending.
            long sentRequestMillis = System.currentTimeMillis();
            exchange.writeRequestHeaders(request);
            boolean responseHeadersStarted = false;
            Response.Builder readResponse = null;
            // A body is written only for a method that Utils.isEntityEnclosingMethod accepts and
            // that also has a body; otherwise the exchange is told that no body will follow.
            if (!Utils.isEntityEnclosingMethod(request.method()) || request.body() == null) {
                exchange.noRequestBody();
            } else {
                // With Expect: 100-continue, the headers are flushed and an interim reply is
                // awaited before any body bytes are sent. A null builder from this read lets the
                // body go out, while a real response means the server answered early.
                if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                    exchange.flushRequest();
                    responseHeadersStarted = true;
                    exchange.responseHeadersStart();
                    readResponse = exchange.readResponseHeaders(true);
                }
                if (readResponse == null) {
                    request.body().isDuplex();
                    BufferedSink requestBodyOut = Okio.buffer(exchange.createRequestBody(request, false));
                    request.body().writeTo(requestBodyOut);
                    requestBodyOut.close();
                } else {
                    // The body was announced but never sent, so an HTTP/1 connection is left in an
                    // unknown state and must not carry another exchange; on a multiplexed
                    // connection only this stream is affected.
                    exchange.noRequestBody();
                    if (!exchange.connection().isMultiplexed()) {
                        exchange.noNewExchangesOnConnection();
                    }
                }
            }
            if (request.body() != null) {
                request.body().isDuplex();
            }
            exchange.finishRequest();
            // responseHeadersStart must be reported exactly once, and the 100-continue path has
            // already reported it.
            if (!responseHeadersStarted) {
                exchange.responseHeadersStart();
            }
            if (readResponse == null) {
                readResponse = exchange.readResponseHeaders(false);
            }
            readResponse.request(request);
            readResponse.handshake(exchange.connection().handshake());
            readResponse.sentRequestAtMillis(sentRequestMillis);
            readResponse.receivedResponseAtMillis(System.currentTimeMillis());
            Response response = readResponse.build();
            int code = response.code();
            // A 100 Continue that arrives without being requested is discarded. The headers that
            // follow are read as the real response, and the timing fields are set again.
            if (code == StatusLine.HTTP_CONTINUE) {
                readResponse = exchange.readResponseHeaders(false);
                readResponse.request(request);
                readResponse.handshake(exchange.connection().handshake());
                readResponse.sentRequestAtMillis(sentRequestMillis);
                readResponse.receivedResponseAtMillis(System.currentTimeMillis());
                response = readResponse.build();
                code = response.code();
            }
            exchange.responseHeadersEnd(response);
            // A WebSocket upgrade gets an empty body, so the raw stream is left to the WebSocket
            // layer instead of being read as a body.
            if (this.forWebSocket && code == 101) {
                response = response.newBuilder().body(Util.EMPTY_RESPONSE).build();
            } else {
                response = response.newBuilder().body(exchange.openResponseBody(response)).build();
            }
            // Connection: close on either the request or the response stops the connection from
            // being reused.
            if ("close".equalsIgnoreCase(response.request().header("Connection")) || "close".equalsIgnoreCase(response.header("Connection"))) {
                exchange.noNewExchangesOnConnection();
            }
            // 204 and 205 responses may not carry content. For example, a 204 whose body reports
            // length 12 throws ProtocolException, which rethrow passes on as is.
            if ((code == 204 || code == 205) && response.body().contentLength() > 0) {
                throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.body().contentLength());
            }
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable is thrown with
        // its own type; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
