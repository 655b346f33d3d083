package app.video;

import Jni.FFmpegCmd;

import android.content.Context;

public class FFmpegRunner  {

    int taskId;

    /**
     * thumbSize is kept as the task id handed to each FFmpegCmd.
     */
    public FFmpegRunner(Context context, int thumbSize) {
        taskId = thumbSize;
    }

    /**
     * Creates an FFmpegCmd for this task id, then runs the command through the static exec.
     */
    public void execute(Context context, String[] command, holder.ProgressCallback pc) {
        String val = "cmd:" + command.toString();
        new FFmpegCmd(taskId, context);
        FFmpegCmd.exec(command, new CallbackWrapper(this, pc));
    }
}
