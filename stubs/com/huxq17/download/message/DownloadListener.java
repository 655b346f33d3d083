/* Stand-in for Pump's DownloadListener (see com/huxq17/download/Pump.java); called on the main thread. */
package com.huxq17.download.message;

import com.huxq17.download.DownloadInfo;

public abstract class DownloadListener {
    private final DownloadInfo downloadInfo = new DownloadInfo();

    public void onProgress(int progress) {
    }

    public void onSuccess() {
    }

    public void onFailed() {
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
