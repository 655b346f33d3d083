/* Stand-in for Pump's DownloadInfo (see Pump.java): what a listener can ask about its download. */
package com.huxq17.download;

public class DownloadInfo {
    /** The HTTP status of a failed answer, or -1 when no answer came. */
    int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
