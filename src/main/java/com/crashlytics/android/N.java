package com.crashlytics.android;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

final class N
  implements Callable
{
  private v d;
  private Date a;
  private Throwable c;
  private Thread b;

  N(v owner, Date date, Thread thread, Throwable throwable)
  {
    this.d = owner;
    this.a = date;
    this.b = thread;
    this.c = throwable;
  }

  /**
   * Hands the captured date, thread and throwable on unchanged. Any IOException reaches whoever
   * runs this Callable.
   */
  @Override
  public final Object call()
    throws IOException
  {
    v.access$1700(d, a, b, c);
    return null;
  }
}
