package com.qualelio.taozuowen.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public final class Logger
{
    private static Object lock;
    private static int logLevel;
    private static String tag;

    static {
        Logger.lock = new Object();
        // At -1 every debugLog call passes its level check. After enableVerbose sets WARN, debugLog
        // writes nothing, since it logs only while DEBUG >= logLevel.
        Logger.logLevel = -1;
    }

    public static void enableVerbose() {
        synchronized (Logger.lock) {
            Logger.logLevel = Log.WARN;
        }
    }

    public static int debugLog(final String s, String s2) {
        if (s2 == null) {
            s2 = "";
        }
        if (Log.DEBUG >= Logger.logLevel) {
            // With a non-empty tag different from s, output goes under tag, prefixed "[s]" when s
            // is non-empty. Otherwise s itself is used as the tag.
            if ((!TextUtils.isEmpty(Logger.tag)) && (!Logger.tag.equals(s))) {
                if ((!TextUtils.isEmpty(s)) || (TextUtils.isEmpty(Logger.tag))) {
                    return Log.println(Log.DEBUG, Logger.tag, formatMessage("[%s]%s", s, s2));
                }
                return Log.println(Log.DEBUG, Logger.tag, s2);
            }
            else {
                return Log.println(Log.DEBUG, s, s2);
            }
        }
        return 0;
    }

    /**
     * If formatting throws, this falls back to the pattern followed by each argument's text.
     */
    private static String formatMessage(final String s, final Object... array) {
        try {
            return String.format(Locale.US, s, array);
        }
        catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(s);
            for (final Object o : array) {
                sb.append(o.toString());
            }
            return sb.toString();
        }
    }
}
