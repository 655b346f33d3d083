package app.http;

import app.io.BufferedSource;
import app.net.ResponseBody;

public final class RealResponseBody extends ResponseBody {
    private final long contentLength;
    private final BufferedSource source;

    /**
     * The length and the source are returned exactly as passed in.
     */
    public RealResponseBody(String contentTypeString, long contentLength, BufferedSource source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
