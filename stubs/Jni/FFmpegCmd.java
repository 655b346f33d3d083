/*
 * Stand-in for the native FFmpeg binding Jni.FFmpegCmd (an FFmpeg JNI library that no Maven
 * registry serves). It hands the command line to the system's ffmpeg program (Debian's
 * /usr/bin/ffmpeg).
 */
package Jni;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import holder.ProgressCallback;

/**
 * exec blocks until ffmpeg has ended, so call it off the main thread. The callback is called on
 * the calling thread: onStart, onProgress(0..1) as ffmpeg reports its output time against the
 * longest input's duration (capped by a "-t" in the command), then onComplete(context) whatever the exit;
 * exec returns ffmpeg's exit code (0 = success, -1 = could not run).
 */
public class FFmpegCmd {

    private static final String TAG = "FFmpegCmd";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    static int taskId;
    static Context context;

    /** Keeps the task id and the Context that the next exec reports its completion with. */
    public FFmpegCmd(int taskId, Context context) {
        FFmpegCmd.taskId = taskId;
        FFmpegCmd.context = context;
    }

    public static int exec(String[] cmd, ProgressCallback callback) {
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) {
            args.remove(0);
        }
        double limit = Double.MAX_VALUE;
        for (int i = 0; i + 1 < args.size(); i++) {
            if (args.get(i).equals("-t")) {
                limit = Math.min(limit, Double.parseDouble(args.get(i + 1)));
            }
        }
        args.addAll(0, Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
        callback.onStart();
        int exitCode = -1;
        StringBuilder log = new StringBuilder();
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double total = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = DURATION.matcher(line);
                if (m.find()) {
                    total = Math.max(total, Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3)));
                } else if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                    double seconds = Long.parseLong(line.substring(12)) / 1e6;
                    double length = total > 0 ? Math.min(total, limit) : limit;
                    if (length > 0 && length < Double.MAX_VALUE) {
                        callback.onProgress((float) Math.min(1, Math.max(0, seconds / length)));
                    }
                } else if (line.equals("progress=end")) {
                    callback.onProgress(1f);
                } else if (!line.contains("=")) {
                    log.append(line).append('\n');
                }
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "ffmpeg could not run", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (exitCode != 0) {
            Log.e(TAG, "task " + taskId + ": ffmpeg exit " + exitCode + "\n" + log);
        }
        callback.onComplete(context);
        return exitCode;
    }
}
