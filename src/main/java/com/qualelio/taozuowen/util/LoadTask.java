/*
 * Wraps a TaskCallback in an AsyncTask. doWork runs on a background thread, and onTaskDone runs on
 * the UI thread only when doWork returned true and the task was not cancelled. The tracked
 * constructor stores the task in TaskRunner.runningTasks under key 1, and restartTask reads that
 * key to cancel it. onPostExecute removes the task's id, which is 0 for untracked tasks.
 */
package com.qualelio.taozuowen.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

final class LoadTask extends AsyncTask<Void, Void, Boolean>
{
    private TaskCallback callback;
    private Context mContext;
    private AlertDialog progressDialog;
    private boolean showDialog;
    private int taskId;

    public LoadTask(final Context context, final TaskCallback callback) {
        this.taskId = 0;
        this.mContext = context;
        this.callback = callback;
        this.showDialog = false;
    }

    // Registers itself as the tracked task under id 1.
    public LoadTask(final Context context, final TaskCallback taskCallback, final byte tracked) {
        this(context, taskCallback);
        TaskRunner.runningTasks.put(1, this);
        this.taskId = 1;
    }

    @Override
    protected final Boolean doInBackground(final Void... params) {
        return this.callback.doWork();
    }

    @Override
    protected final void onPostExecute(final Boolean success) {
        if (this.showDialog) {
            this.progressDialog.dismiss();
        }
        if (!this.isCancelled()) {
            if (success) {
                this.callback.onTaskDone();
            }
        }
        TaskRunner.runningTasks.remove(this.taskId);
    }

    @Override
    protected final void onPreExecute() {
        if (this.showDialog) {}
    }
}
