/*
 * Runs one real HTTP/1.1 exchange per test over a loopback socket. A thread accepts one
 * connection, records the request head and body, and writes a canned reply. The client side builds
 * an Http1Codec straight over its own socket and drives it through ServerCallInterceptor. Tests
 * check the bytes the server saw, the decoded body, trailer cookies, the 100-continue handshake
 * and a refused 204.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.connection.Transmitter;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http1.Http1Codec;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import org.junit.Test;

/** HTTP/1.1 exchanges through ServerCallInterceptor and Http1Codec with a server on 127.0.0.1. */
public class ServerCallInterceptorTest {
    private final List<Cookie> savedCookies = new ArrayList<>();
    /**
     * The jar records saved cookies so trailer Set-Cookie lines can be checked. It loads none, so
     * no Cookie header is sent and the expected request head stays exact.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { savedCookies.addAll(cookies); }
        @Override public List<Cookie> loadForRequest(HttpUrl url) { return Collections.emptyList(); }
    }).build();
    /** What the server read: the request head, one line per header, then the raw body. */
    private final CompletableFuture<String> received = new CompletableFuture<>();

    /**
     * "hello" is 5 bytes, matching Content-Length 5 and the chunk "5\r\nhello".
     */
    private static final RequestBody HELLO = RequestBody.create(MediaType.get("text/plain"), "hello");

    @Test
    public void fixedLengthPostGetsChunkedResponseAndTrailers() throws Exception {
        // The reply has a 5-byte chunk "hello", then a 7-byte chunk " world!" carrying an
        // extension ";x=y" the decoder skips, then the last zero chunk with one trailer line.
        Response response = call(new Request.Builder().post(HELLO).header("Content-Length", "5"),
                "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                        + "5\r\nhello\r\n7;x=y\r\n world!\r\n0\r\nSet-Cookie: a=b\r\n\r\n");
        // The server joins head lines with \n and appends the body raw, and the headers appear in
        // the order the builder set them.
        assertEquals("POST /a?b=1 HTTP/1.1\nContent-Length: 5\nHost: 127.0.0.1\nhello", received.get(5, TimeUnit.SECONDS));
        assertEquals("hello world!", response.body().string());
        // With no Path attribute, the cookie's path is the request path "/a" cut to its directory,
        // "/".
        assertEquals("a=b; path=/", savedCookies.get(0).toString());
    }

    @Test
    public void expectContinueSendsChunkedBodyAfter100AndReadsUntilClose() throws Exception {
        // With Expect set, the codec waits for the server's 100 before writing the chunked body.
        Response response = call(new Request.Builder().put(HELLO)
                        .header("Expect", "100-continue").header("Transfer-Encoding", "chunked"),
                "HTTP/1.1 200 OK\r\nConnection: close\r\n\r\nuntil close");
        // The body "hello" goes out as one 5-byte chunk, then the zero chunk and its empty line.
        assertEquals("PUT /a?b=1 HTTP/1.1\nExpect: 100-continue\nTransfer-Encoding: chunked\nHost: 127.0.0.1\n"
                + "5\r\nhello\r\n0\r\n\r\n", received.get(5, TimeUnit.SECONDS));
        assertEquals(200, response.code());
        // The reply has neither Content-Length nor chunked framing, so the body runs until the
        // server closes its socket.
        assertEquals("until close", response.body().string());
    }

    @Test
    public void noContentWithALengthIsRefused() {
        ProtocolException e = assertThrows(ProtocolException.class, () -> call(new Request.Builder(),
                "HTTP/1.1 204 No Content\r\nContent-Length: 3\r\n\r\n"));
        assertEquals("HTTP 204 had non-zero Content-Length: 3", e.getMessage());
    }

    /** Serves one connection with reply, and runs the request through the interceptor over a codec of its own. */
    private Response call(Request.Builder builder, String reply) throws Exception {
        // Port 0 takes a free port; backlog 1 is enough for the single client.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> serve(server, reply)).start();
        Request request = builder.url("http://127.0.0.1:" + server.getLocalPort() + "/a?b=1").header("Host", "127.0.0.1").build();
        // The client connects before the server thread accepts; the backlog holds the connection
        // meanwhile.
        Socket socket = new Socket("127.0.0.1", server.getLocalPort());
        Call call = client.newCall(request);
        Transmitter transmitter = new Transmitter(client, call);
        // This connection is never connected itself; the codec reads and writes the test's own
        // socket.
        RealConnection connection = new RealConnection(new RealConnectionPool(1, 1, TimeUnit.MINUTES), null);
        Http1Codec codec = new Http1Codec(client, connection, Okio.buffer(Okio.source(socket)), Okio.buffer(Okio.sink(socket)));
        Exchange exchange = new Exchange(transmitter, call, EventListener.NONE, null, codec);
        return new ServerCallInterceptor(false).intercept(
                new RealInterceptorChain(Collections.emptyList(), transmitter, exchange, 0, request, call, 0, 0, 0));
    }

    private void serve(ServerSocket server, String reply) {
        try (ServerSocket s = server; Socket socket = s.accept()) {
            BufferedSource in = Okio.buffer(Okio.source(socket));
            BufferedSink out = Okio.buffer(Okio.sink(socket));
            StringBuilder seen = new StringBuilder();
            // Reads the request line and headers up to the empty line that ends the head.
            for (String line; !(line = in.readUtf8LineStrict()).isEmpty(); ) {
                seen.append(line).append('\n');
            }
            String head = seen.toString();
            if (head.contains("Expect: 100-continue")) {
                out.writeUtf8("HTTP/1.1 100 Continue\r\n\r\n").flush();
            }
            if (head.contains("Transfer-Encoding: chunked")) {
                // indexOf finds the start of the terminating "0\r\n\r\n", and + 5 takes its five
                // bytes too.
                seen.append(in.readUtf8(in.indexOf(ByteString.encodeUtf8("0\r\n\r\n")) + 5));
            } else if (head.contains("Content-Length: ")) {
                // The (?s) regex pulls the digits after "Content-Length: " out of the multi-line
                // head, and exactly that many body bytes are read.
                seen.append(in.readUtf8(Long.parseLong(head.replaceAll("(?s).*Content-Length: (\\d+).*", "$1"))));
            }
            // Completed before the reply goes out, so the recorded request is ready even if
            // reading the reply fails.
            received.complete(seen.toString());
            out.writeUtf8(reply).flush();
        } catch (Exception e) {
            // A serving failure then surfaces from received.get as an ExecutionException.
            received.completeExceptionally(e);
        }
    }
}
