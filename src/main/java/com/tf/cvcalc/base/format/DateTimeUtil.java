package com.tf.cvcalc.base.format;

/**
 * Serial numbers of times: fractions of a day.
 */
public class DateTimeUtil {

    public static double toTimeValue(int hour, int minute, int second) {
        // 12:00:00 gives 43200 / 86400 = 0.5; the arguments are not range checked.
        return (hour * 3600 + minute * 60 + second) / 86400.0;
    }
}
