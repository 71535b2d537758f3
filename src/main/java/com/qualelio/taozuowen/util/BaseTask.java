/*
 * Abstract TaskCallback with no members; subclasses supply doWork and onTaskDone.
 */
package com.qualelio.taozuowen.util;

public abstract class BaseTask implements TaskCallback
{
}
