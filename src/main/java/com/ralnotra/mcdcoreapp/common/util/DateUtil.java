package com.ralnotra.mcdcoreapp.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and times as the screens show them. Text that does not parse is returned as it is (or null
 * where a date is expected).
 */
public final class DateUtil {

    /** The parts of today's date that getCurrentDayType gives. */
    private static final int DAY = 15;
    private static final int MONTH = 16;
    private static final int YEAR = 17;

    private DateUtil() {
    }

    private static Date parse(String pattern, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static Date parseIso(String text) {
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            Date date = parse(pattern, text);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /** "17:30" or "17:30:00" as "5:30 PM". */
    public static String formatTo12Hour(String time) {
        Date date = parse("HH:mm:ss", time);
        if (date == null) {
            date = parse("HH:mm", time);
        }
        return date == null ? time : new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
    }

    /** An opening time of a restaurant, "07:00" or "07:00:00", as "7:00am". */
    public static String getRestaurantFormattedTimeString(String time) {
        String formatted = formatTo12Hour(time);
        return formatted == null ? null : formatted.replace(" ", "").toLowerCase(Locale.getDefault());
    }

    /** The day, month or year of today (15, 16 or 17), e.g. "05", "03", "2024". */
    public static String getCurrentDayType(int type) {
        Calendar today = Calendar.getInstance();
        switch (type) {
            case DAY:
                return String.format(Locale.getDefault(), "%02d", today.get(Calendar.DAY_OF_MONTH));
            case MONTH:
                return String.format(Locale.getDefault(), "%02d", today.get(Calendar.MONTH) + 1);
            case YEAR:
                return String.valueOf(today.get(Calendar.YEAR));
            default:
                return "";
        }
    }

    /** A date of the server ("2024-03-05T10:15:00") as milliseconds; 0 when it does not parse. */
    public static long getMilliseconds(String dateTime) {
        Date date = parseIso(dateTime);
        return date == null ? 0L : date.getTime();
    }

    /** A time in milliseconds in the pattern. */
    public static String getFormattedDate(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A date text of the given form in the pattern. */
    public static String getFormattedDate(String pattern, String date, String sourcePattern) {
        Date parsed = parse(sourcePattern, date);
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /** A server date text in the desired pattern. */
    public static String getDateStringInDesiredFormat(String pattern, String date) {
        Date parsed = parseIso(date);
        if (parsed == null) {
            parsed = parse("MM/dd/yyyy", date);
        }
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /** A date in the desired pattern. */
    public static String getDateStringInDesiredFormat(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDateStringInDesiredFormat(String pattern, String date, String sourcePattern) {
        return getFormattedDate(pattern, date, sourcePattern);
    }

    /** A deal's validity date ("2024-03-05T00:00:00") as "03/05/2024". */
    public static String getFormattedDateForDeal(String date) {
        Date parsed = parseIso(date);
        return parsed == null ? date : new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(parsed);
    }

    /** A time in one pattern converted to another, e.g. "17:00" from "HH:mm" to "hh:mm a". */
    public static String convertDateToOtherFormat(String date, String targetPattern, String sourcePattern) {
        return getFormattedDate(targetPattern, date, sourcePattern);
    }

    /** The estimated delivery time of an order status (UTC) in the local time and pattern. */
    public static String changeDateFormatForDeliveryOrderStatus(String date, String sourcePattern, String targetPattern) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        try {
            SimpleDateFormat source = new SimpleDateFormat(sourcePattern, Locale.getDefault());
            source.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = source.parse(date);
            return new SimpleDateFormat(targetPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    public static Date parseStringToDate(String pattern, String fallbackPattern, String date) {
        Date parsed = parse(pattern, date);
        return parsed != null ? parsed : parse(fallbackPattern, date);
    }

    /** A time in milliseconds as a date text of the pattern. */
    public static String parseDate(String pattern, long timeMillis) {
        return getFormattedDate(pattern, timeMillis);
    }

    /** True when now lies between the two times of the day, e.g. "06:00" and "10:30". */
    public static boolean isCurrentTimeLiesBetweenTimeRange(String startTime, String endTime, String pattern) {
        Date start = parse(pattern, startTime);
        Date end = parse(pattern, endTime);
        if (start == null || end == null) {
            return false;
        }
        Date now = parse(pattern, new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()));
        return now != null && !now.before(start) && !now.after(end);
    }

    /** True when now lies between the two dates (the end date counts in full). */
    public static boolean isCurrentDateTimeLiesBetweenDateTimeRange(String startDate, String endDate, String pattern) {
        Date start = parse(pattern, startDate);
        Date end = parse(pattern, endDate);
        if (start == null || end == null) {
            return false;
        }
        Calendar endOfDay = Calendar.getInstance();
        endOfDay.setTime(end);
        endOfDay.add(Calendar.DAY_OF_YEAR, 1);
        Date now = new Date();
        return !now.before(start) && now.before(endOfDay.getTime());
    }

    /** The name of a Calendar day of the week, e.g. Calendar.MONDAY gives "Monday". */
    public static String getDayOfWeek(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, day);
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
    }
}
