/*
 * Minimal cookie container: cookies are added one at a time and read back as a raw List.
 */
package http;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;

public interface CookieStore {
    void addCookie(Cookie cookie);

    List getCookies();
}
