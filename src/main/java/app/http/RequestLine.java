/*
 * Builds the request target from a URL's encoded path and, when present, its encoded query, so
 * path /a/b with query x=1 gives "/a/b?x=1".
 */
package app.http;

import okhttp3.HttpUrl;

public final class RequestLine {
    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + '?' + query : path;
    }
}
