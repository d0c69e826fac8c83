package com.ralnotra.androidsdk.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The SDK's time stamps: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
public final class DateUtils {

    public static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateUtils() {
    }

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat(UTC_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String formatDateWithUTCTimeZone(Date date) {
        return utcFormat().format(date);
    }

    /**
     * A missing or unreadable stamp counts as the oldest time (the epoch).
     */
    public static Date parseDate(String stamp) {
        if (EmptyChecker.isEmpty(stamp)) {
            return new Date(0);
        }
        try {
            return utcFormat().parse(stamp);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** The id of the device's time zone, e.g. "Europe/Berlin". */
    public static String getDefaultTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
