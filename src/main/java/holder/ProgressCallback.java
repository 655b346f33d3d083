package holder;

import android.content.Context;

/**
 * Callback of an FFmpeg run (Jni.FFmpegCmd.exec): onStart before the command runs, onProgress with
 * the share done (0 to 1), onComplete with the run's Context once the command has ended.
 */
public interface ProgressCallback {

    void onStart();

    void onProgress(float progress);

    void onComplete(Context context);
}
