/*
 * Deprecated redirect contract that decides from the response and context alone, unlike
 * RedirectStrategy, which also receives the original request.
 */
package http;

import cz.msebera.android.httpclient.protocol.HttpContext;

import cz.msebera.android.httpclient.HttpResponse;

import java.net.URI;

@Deprecated
public interface RedirectHandler {
    URI getLocationURI(HttpResponse httpResponse, HttpContext httpContext);

    boolean isRedirectRequested(HttpResponse httpResponse, HttpContext httpContext);
}
