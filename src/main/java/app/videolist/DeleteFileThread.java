/*
 * Deletes, on its own thread, the theme folder that FileUtils resolves from the given path.
 */
package app.videolist;

import com.lansafen.sbitvideo.View.FileUtils;

class DeleteFileThread extends Thread {
    final String path;

    DeleteFileThread(ThemeAdapter adapter, String path) {
        this.path = path;
    }

    @Override
    public void run() {
        FileUtils.deleteFile(FileUtils.getThemeFolder(this.path));
    }
}
