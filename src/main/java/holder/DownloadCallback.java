package holder;

/** Told how a posted action (VideoUtils.postVideoAction) ended. */
public interface DownloadCallback {
    void onSuccess();

    void onFailure();
}
