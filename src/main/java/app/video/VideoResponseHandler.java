/*
 * Adapts AsyncHttpClient's byte-array callbacks to ResponseListener by decoding the body as UTF-8
 * text. VideoApiClient creates one handler per request, and the owner argument is not kept.
 */
package app.video;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

class VideoResponseHandler extends AsyncHttpResponseHandler {

    final ResponseListener listener;

    VideoResponseHandler(VideoApiClient owner , ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure without a body, such as a timeout or a refused connection, reaches the
        // listener with a null response.
        if (responseBody != null) {
            try {
                // UTF-8 is a charset every Java runtime must support, so the catch below is not
                // expected to run. If it did, the listener would receive no call at all.
                String response = new String(responseBody, "UTF-8");
                listener.onFailure(statusCode, response);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            listener.onFailure(statusCode, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Success reports the same decoded text form as failure, together with the HTTP
            // status.
            String response = new String(responseBody, "UTF-8");
            listener.onSuccess(statusCode, response);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
