package http;

import methods.UriRequest;

import protocol.HttpContext;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.p_2;
import cz.msebera.android.httpclient.z_2;

/**
 * Redirect decisions that, unlike RedirectHandler, also receive the original request.
 */
public interface RedirectStrategy {
    UriRequest getRedirect(p_2 httpRequest, HttpResponse httpResponse, HttpContext httpContext) throws z_2;

    boolean isRedirectRequested(p_2 httpRequest, HttpResponse httpResponse, HttpContext httpContext);
}
