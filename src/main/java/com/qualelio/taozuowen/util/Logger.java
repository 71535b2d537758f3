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

    public static int debugLog(final String source, String message) {
        if (message == null) {
            message = "";
        }
        if (Log.DEBUG >= Logger.logLevel) {
            // With a non-empty tag different from source, output goes under tag, prefixed "[source]"
            // when source is non-empty. Otherwise source itself is used as the tag.
            if ((!TextUtils.isEmpty(Logger.tag)) && (!Logger.tag.equals(source))) {
                if ((!TextUtils.isEmpty(source)) || (TextUtils.isEmpty(Logger.tag))) {
                    return Log.println(Log.DEBUG, Logger.tag, formatMessage("[%s]%s", source, message));
                }
                return Log.println(Log.DEBUG, Logger.tag, message);
            }
            else {
                return Log.println(Log.DEBUG, source, message);
            }
        }
        return 0;
    }

    /**
     * If formatting throws, this falls back to the pattern followed by each argument's text.
     */
    private static String formatMessage(final String format, final Object... args) {
        try {
            return String.format(Locale.US, format, args);
        }
        catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(format);
            for (final Object o : args) {
                sb.append(o.toString());
            }
            return sb.toString();
        }
    }
}
