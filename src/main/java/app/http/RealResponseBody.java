/*
 * A ResponseBody over an already-open BufferedSource, which keeps the content type as raw header
 * text and returns the length the caller supplied, where -1 conventionally means unknown.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    private final String contentTypeString;
    private final long contentLength;
    private final BufferedSource source;

    public RealResponseBody(String contentTypeString, long contentLength, BufferedSource source) {
        this.contentTypeString = contentTypeString;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        // The type string is parsed again on every call. Null text yields null, and okhttp's
        // MediaType.parse also returns null for text it can't parse.
        return contentTypeString != null ? MediaType.parse(contentTypeString) : null;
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
