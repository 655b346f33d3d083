/*
 * Receives the HTTP status and the decoded body text of a finished request, split into success and
 * failure.
 */
package app.video;

public interface ResponseListener {

    void onSuccess(int statusCode, String response);

    void onFailure(int statusCode, String response);
}
