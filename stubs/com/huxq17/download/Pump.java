/*
 * Stand-in for the Pump download library (com.huxq17.download), which the registry does not serve:
 * the calls the app makes. Pump.newRequest(url, path) ... submit() downloads the URL over HTTP on a
 * worker thread into path and reports progress, success and failure on the main thread.
 */
package com.huxq17.download;

public class Pump {
    public static DownloadRequest.DownloadGenerator newRequest(String url, String filePath) {
        return new DownloadRequest.DownloadGenerator(url, filePath);
    }
}
