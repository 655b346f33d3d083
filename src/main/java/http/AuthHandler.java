/*
 * Contract for HTTP authentication against a host: challenges are read from a response and turned
 * into a queue of options, and the outcome of each scheme is reported back through the success and
 * failure callbacks.
 */
package http;

import cz.msebera.android.httpclient.auth.AuthScheme;
import cz.msebera.android.httpclient.auth.MalformedChallengeException;

import cz.msebera.android.httpclient.protocol.HttpContext;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpHost;

import java.util.Map;
import java.util.Queue;

/**
 * Handles authentication challenges for a host; challenge parsing and option selection may throw
 * MalformedChallengeException.
 */
public interface AuthHandler {
    Map getChallenges(HttpHost httpHost, HttpResponse httpResponse, HttpContext httpContext) throws MalformedChallengeException;

    /**
     * Takes the challenge map produced by getChallenges; both methods use raw Map and Queue types,
     * so their element types are not checked.
     */
    Queue selectOptions(Map challenges, HttpHost httpHost, HttpResponse httpResponse, HttpContext httpContext) throws MalformedChallengeException;

    void authFailed(HttpHost httpHost, AuthScheme authScheme, HttpContext httpContext);

    void authSucceeded(HttpHost httpHost, AuthScheme authScheme, HttpContext httpContext);

    boolean isAuthenticationRequested(HttpHost httpHost, HttpResponse httpResponse, HttpContext httpContext);
}
