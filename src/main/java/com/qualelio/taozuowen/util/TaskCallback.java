/*
 * Unit of work for LoadTask: doWork runs off the UI thread, and onTaskDone follows a true result.
 */
package com.qualelio.taozuowen.util;

public interface TaskCallback
{
     boolean doWork();

     void onTaskDone();
}
