/*
 * Static helpers for HTTP headers: reading Content-Length, clamping a seconds value into int
 * range, scanning a string for delimiter characters, passing response cookies to a CookieJar, and
 * deciding whether a response carries a body. hasBody uses contentLength and treats its -1 result
 * as no declared length.
 */
package app.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okio.ByteString;

public final class HttpHeaders {
    static {
        ByteString.encodeUtf8("\"\\");
        ByteString.encodeUtf8("\t ,=");
    }

    /**
     * Returns -1 both when the header is absent and when it isn't a valid long, so callers can't
     * tell the two apart; "42" gives 42 and "4x" gives -1.
     */
    public static long contentLength(Response response) {
        String value = response.headers().get("Content-Length");
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Out-of-range values are clamped rather than rejected: "3000000000" gives Integer.MAX_VALUE
     * and "-7" gives 0. Non-numeric text, or a number too big for a long, gives defaultValue.
     */
    public static int parseSeconds(String value, int defaultValue) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (seconds < 0) {
                return 0;
            }
            return (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the index of the first character at or after pos that appears in characters, or
     * input.length() if none does; skipUntil("a=b", 0, "=") gives 1.
     */
    public static int skipUntil(String input, int pos, String characters) {
        while (pos < input.length() && characters.indexOf(input.charAt(pos)) == -1) {
            pos++;
        }
        return pos;
    }

    /**
     * Cookies are parsed only when a real jar is present, and the jar is called only when at least
     * one cookie was found.
     */
    public static void receiveHeaders(CookieJar cookieJar, HttpUrl url, Headers headers) {
        if (cookieJar == CookieJar.NO_COOKIES) {
            return;
        }
        List<Cookie> cookies = Cookie.parseAll(url, headers);
        if (!cookies.isEmpty()) {
            cookieJar.saveFromResponse(url, cookies);
        }
    }

    public static boolean hasBody(Response response) {
        if (response.request().method().equals("HEAD")) {
            return false;
        }
        int responseCode = response.code();
        // A 1xx, 204 or 304 response counts as bodiless unless it still declares a parseable
        // Content-Length or chunked transfer encoding; even a Content-Length of 0 makes this
        // method return true.
        if (((responseCode >= 100 && responseCode < 200) || responseCode == 204 || responseCode == 304) && contentLength(response) == -1 && !"chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return false;
        }
        return true;
    }
}
