package app.video;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.lansafen.sbitvideo.View.FileUtils;

public class VideoApiClient {

    /**
     * One shared client, created on first use.
     */
    private static VideoApiClient instance = null;
    private AsyncHttpClient client = new AsyncHttpClient();

    public static VideoApiClient getInstance() {
        if (instance == null) {
            instance = new VideoApiClient();
        }
        return instance;
    }

    public void sendRequest(RequestParams params, ResponseListener listener) {
        // The timeout is 120000 ms (120 s) and is set again on every request. The target URL comes
        // from FileUtils.getServerUrl().
        client.setTimeout(120000);
        client.post(FileUtils.getServerUrl(), params, new VideoResponseHandler(this, listener));
    }
}
