/*
 * Logging facade: every public method passes its arguments unchanged to write. The methods differ
 * only in the Android log priority: VERBOSE for trace, and DEBUG, INFO, WARN or ERROR for the
 * rest. write then picks the tag, builds the message text, appends one stack trace and emits
 * everything as a single entry.
 */
package com.ralnotra.androidsdk.core.logger;

import android.util.Log;

/**
 * The SDK's logger. Every entry point takes any values: when there are several and the first is a
 * String, it is the tag and the rest make the message; a Throwable among them is logged with its
 * stack trace; the other values are joined as text in their order.
 */
public final class McDLog {

    /**
     * Tag used when the call passes a single value, or when the first value is not a String.
     */
    private static final String DEFAULT_TAG = "McDLog";

    private McDLog() {
    }

    public static void trace(Object... values) {
        write(Log.VERBOSE, values);
    }

    public static void debug(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void d(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void b(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void n(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void log(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void logMessage(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void logWithTag(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void logValue(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void logEvent(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void record(Object... values) {
        write(Log.DEBUG, values);
    }

    public static void info(Object... values) {
        write(Log.INFO, values);
    }

    public static void warn(Object... values) {
        write(Log.WARN, values);
    }

    public static void w(Object... values) {
        write(Log.WARN, values);
    }

    public static void error(Object... values) {
        write(Log.ERROR, values);
    }

    public static void e(Object... values) {
        write(Log.ERROR, values);
    }

    public static void f(Object... values) {
        write(Log.ERROR, values);
    }

    public static void logError(Object... values) {
        write(Log.ERROR, values);
    }

    public static void logException(Object... values) {
        write(Log.ERROR, values);
    }

    public static void logThrowable(Object... values) {
        write(Log.ERROR, values);
    }

    public static void reportException(Object... values) {
        write(Log.ERROR, values);
    }

    public static void logMessageWithCause(Object... values) {
        write(Log.ERROR, values);
    }

    private static void write(int priority, Object[] values) {
        // A null array, which comes from a lone null argument that was not wrapped by varargs,
        // becomes one null value. It is logged as the text "null".
        if (values == null) {
            values = new Object[]{null};
        }
        String tag = DEFAULT_TAG;
        int first = 0;
        // At least two values are needed for a tag, because a lone String is the message. Example:
        // ("Net", "code=", 404) gives the tag "Net" and the message "code=404".
        if (values.length > 1 && values[0] instanceof String) {
            tag = (String) values[0];
            first = 1;
        }
        StringBuilder message = new StringBuilder();
        Throwable throwable = null;
        for (int i = first; i < values.length; i++) {
            Object value = values[i];
            // Only the first Throwable is kept for its stack trace. Any later Throwable is
            // appended as its toString text, and null values are appended as "null".
            if (value instanceof Throwable && throwable == null) {
                throwable = (Throwable) value;
            } else {
                message.append(value);
            }
        }
        // The stack trace goes on its own line after the message. When a Throwable is the only
        // value, the message is just the trace.
        if (throwable != null) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(Log.getStackTraceString(throwable));
        }
        // The whole text is written as one log entry at the chosen priority.
        Log.println(priority, tag, message.toString());
    }
}
