/*
 * Static helpers only; the private constructor prevents instances. Every log method writes at
 * error level through Log.e by joining prefix and value, so logValues, log, logContext,
 * logLanguage and logWithContext behave the same.
 */
package app.util;

import android.content.ContentValues;
import android.util.Log;

/**
 * Small logging and string helpers shared by the screens.
 */
public final class DebugLog {

    private DebugLog() {
    }

    /**
     * Values holding the single pair key = value.
     */
    public static ContentValues newValues(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    public static StringBuilder messageBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Behaves the same as messageBuilder; callers append to the result and can pass it to
     * logWithValue.
     */
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static void logWithValue(StringBuilder sb, int value, String tag) {
        // Appends to the caller's builder, so a builder that is reused keeps growing by one value
        // per call.
        Log.e(tag, sb.append(value).toString());
    }

    public static void logValues(String prefix, Object value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void log(String prefix, Object value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void logContext(String prefix, Object value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void logLanguage(String prefix, Object value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void logWithContext(String prefix, Object value, String tag) {
        Log.e(tag, prefix + value);
    }
}
