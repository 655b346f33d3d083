package http;

import auth.AuthScheme;
import auth.ChallengeException;

import protocol.HttpContext;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.m_2;

import java.util.Map;
import java.util.Queue;

/**
 * Handles authentication challenges for a host; challenge parsing and option selection may throw
 * ChallengeException.
 */
public interface AuthHandler {
    Map getChallenges(m_2 httpHost, HttpResponse httpResponse, HttpContext httpContext) throws ChallengeException;

    Queue selectOptions(Map map, m_2 httpHost, HttpResponse httpResponse, HttpContext httpContext) throws ChallengeException;

    /**
     * Reports the outcome of an attempt with the given scheme.
     */
    void authFailed(m_2 httpHost, AuthScheme authScheme, HttpContext httpContext);

    void authSucceeded(m_2 httpHost, AuthScheme authScheme, HttpContext httpContext);

    boolean isAuthenticationRequested(m_2 httpHost, HttpResponse httpResponse, HttpContext httpContext);
}
