/*
 * Runs an FFmpeg command line through FFmpegCmd, tagging each run with this runner's task id and
 * relaying progress through a CallbackWrapper.
 */
package app.video;

import Jni.FFmpegCmd;

import android.content.Context;

public class FFmpegRunner  {

    int taskId;

    /**
     * The task id is handed to each FFmpegCmd.
     */
    public FFmpegRunner(Context context, int taskId) {
        this.taskId = taskId;
    }

    public void execute(Context context, String[] command, holder.ProgressCallback pc) {
        // An FFmpegCmd is built with the task id before the static exec runs; the instance itself
        // is not kept.
        new FFmpegCmd(taskId, context);
        FFmpegCmd.exec(command, new CallbackWrapper(this, pc));
    }
}
