/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into an English phrase such as "5 Minutes Ago". The
 * method returns null when parsing fails or when the difference fits no range.
 */
package com.melvino.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeAgo2 {
    public static String covertTimeToText(String dataDate) {
        String convTime;
        try {
            SimpleDateFormat pakistanTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            pakistanTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"));
            System.out.println(pakistanTimeFormat.format(new Date()) + " current time ");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date pasTime = sdf.parse(dataDate);

            // Now is formatted in GMT+5 and then parsed back with sdf, which uses the device zone,
            // and the input is parsed the same way. Both values are therefore read as wall-clock
            // times in one zone, and the input counts as Pakistan time on any device.
            long dateDiff = sdf.parse(pakistanTimeFormat.format(new Date())).getTime() - pasTime.getTime();
            long seconds = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
            long hours = TimeUnit.MILLISECONDS.toHours(dateDiff);
            long days = TimeUnit.MILLISECONDS.toDays(dateDiff);
            // Ranges are tried from the smallest unit up, using truncated units. For example, a
            // difference of 90 000 ms gives 90 seconds, which fails the first test, and 1 minute,
            // which gives "1 Minute Ago".
            if (0 < seconds && seconds < 60) {
                convTime = seconds == 1 ? seconds + " Second Ago" : seconds + " Seconds Ago";
                return convTime;
            } else if (0 < minutes && minutes < 60) {
                convTime = minutes == 1 ? minutes + " Minute Ago" : minutes + " Minutes Ago";
                return convTime;
            } else if (0 < hours && hours < 24) {
                convTime = hours == 1 ? hours + " Hour Ago" : hours + " Hours Ago";
                return convTime;
            } else if (days >= 7) {
                if (days > 360) {
                    convTime = (days / 360) == 1 ? (days / 360) + " Year Ago" : (days / 360) + " Years Ago";
                    return convTime;
                } else if (days > 30) {
                    convTime = (days / 30) == 1 ? (days / 30) + " Month Ago" : (days / 30) + " Months Ago";
                    return convTime;
                } else {
                    convTime = (days / 7) == 1 ? (days / 7) + " Week Ago" : (days / 7) + " Weeks Ago";
                    return convTime;
                }
            } else if (0 < days && days < 7) {
                convTime = days == 1 ? days + " Day Ago" : days + " Days Ago";
                return convTime;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("ConvTimeE", e.getMessage());
        }
        // This is reached on a parse failure, on a difference under one second, or on a time in
        // the future, where every unit is zero or negative.
        return null;
    }
}
