/* Stand-in for Pump's DownloadRequest (see Pump.java): the request builder and the download itself. */
package com.huxq17.download;

import android.os.Handler;
import android.os.Looper;

import com.huxq17.download.message.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    public static class DownloadGenerator {
        final String url;
        final String filePath;
        DownloadListener listener = new DownloadListener() {
        };
        boolean forceReDownload;
        int retryCount;
        int retryDelay;

        DownloadGenerator(String url, String filePath) {
            this.url = url;
            this.filePath = filePath;
        }

        public DownloadGenerator listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadGenerator forceReDownload(boolean force) {
            this.forceReDownload = force;
            return this;
        }

        /** One connection is all this stand-in opens. */
        public DownloadGenerator threadNum(int threads) {
            return this;
        }

        public DownloadGenerator setRetry(int retryCount, int delayMillis) {
            this.retryCount = retryCount;
            this.retryDelay = delayMillis;
            return this;
        }

        public void submit() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                File file = new File(filePath);
                boolean done = file.exists() && !forceReDownload;
                for (int attempt = 0; !done && attempt <= retryCount; attempt++) {
                    try {
                        if (attempt > 0) {
                            Thread.sleep(retryDelay);
                        }
                        download(file, main);
                        done = true;
                    } catch (IOException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                main.post(done ? listener::onSuccess : listener::onFailed);
            }).start();
        }

        void download(File file, Handler main) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            listener.getDownloadInfo().errorCode = -1;
            try {
                int status = connection.getResponseCode();
                listener.getDownloadInfo().errorCode = status;
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                long length = connection.getContentLengthLong();
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                File part = new File(filePath + ".part");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int last = -1;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        final int percent = length > 0 ? (int) (read * 100 / length) : 0;
                        if (percent != last) {
                            last = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
