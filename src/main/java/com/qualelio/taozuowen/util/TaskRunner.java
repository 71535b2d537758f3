/*
 * Starts TaskCallbacks in LoadTasks. On API 11 and later they run on a shared pool of two threads;
 * earlier versions use AsyncTask's default executor. runningTasks holds the tracked task under key
 * 1: LoadTask's tracked constructor fills that key, and the task's finish empties it. This lets
 * restartTask cancel the previous tracked task before starting another.
 */
package com.qualelio.taozuowen.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunner
{
    private static final Executor threadPool;
    static final Map runningTasks;

    static {
        threadPool = Executors.newFixedThreadPool(2);
        runningTasks = new HashMap();
    }

    public static void executeTask(final Context context, final TaskCallback taskCallback) {
        if (AppUtils.HONEYCOMB_OR_LATER) {
            new LoadTask(context, taskCallback).executeOnExecutor(TaskRunner.threadPool, new Void[0]);
        }
        else {
            new LoadTask(context, taskCallback).execute(new Void[0]);
        }
    }

    // Cancels the tracked task, if still running, before starting a new tracked one.
    public static void restartTask(final Context context, final TaskCallback taskCallback) {
        final LoadTask loadTask = (LoadTask) TaskRunner.runningTasks.get(1);
        if (loadTask != null && !loadTask.isCancelled()) {
            // cancel(true) may interrupt doWork, and a cancelled task skips onTaskDone.
            loadTask.cancel(true);
        }
        if (AppUtils.HONEYCOMB_OR_LATER) {
            new LoadTask(context, taskCallback, (byte)0).executeOnExecutor(TaskRunner.threadPool, new Void[0]);
            return;
        }
        new LoadTask(context, taskCallback, (byte)0).execute(new Void[0]);
    }
}
