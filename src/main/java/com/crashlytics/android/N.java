/*
 * Captures a date, thread and throwable so they can be run later as a Callable task; call forwards
 * the owner and all three captured values to v, then returns null.
 */
package com.crashlytics.android;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

final class N
  implements Callable
{
  private v owner;
  private Date date;
  private Throwable throwable;
  private Thread thread;

  N(v owner, Date date, Thread thread, Throwable throwable)
  {
    this.owner = owner;
    this.date = date;
    this.thread = thread;
    this.throwable = throwable;
  }

  @Override
  public final Object call()
    throws IOException
  {
    v.access$1700(owner, date, thread, throwable);
    return null;
  }
}
