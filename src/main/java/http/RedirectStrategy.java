/*
 * Decides whether a response calls for a redirect and, if so, builds the follow-up request from
 * the original request and the response.
 */
package http;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import cz.msebera.android.httpclient.protocol.HttpContext;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.ProtocolException;

public interface RedirectStrategy {
    /**
     * ProtocolException subtypes such as ClientException or ResponseException may also be thrown
     * here.
     */
    HttpUriRequest getRedirect(HttpRequest httpRequest, HttpResponse httpResponse, HttpContext httpContext) throws ProtocolException;

    boolean isRedirectRequested(HttpRequest httpRequest, HttpResponse httpResponse, HttpContext httpContext);
}
