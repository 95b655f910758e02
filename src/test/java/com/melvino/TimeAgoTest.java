/*
 * Checks TimeAgo2.covertTimeToText against moments a given number of seconds in the past, written
 * as GMT+5 feed text. One test pins where each unit starts; the other expects null for a future or
 * unparseable time.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melvino.utils.TimeAgo2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feeds' pubDate, a GMT+5 wall-clock time, shown as "... Ago" on every list. */
@RunWith(RobolectricTestRunner.class)
public class TimeAgoTest {
    static String ago(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Without this zone the text would carry device-local time and be off by the zone
        // difference.
        format.setTimeZone(TimeZone.getTimeZone("GMT+5"));
        // Negative seconds give a time ahead of now.
        return TimeAgo2.covertTimeToText(format.format(new Date(System.currentTimeMillis() - seconds * 1000)));
    }

    @Test
    public void eachUnitStartsAtItsBoundary() {
        long minute = 60, hour = 60 * minute, day = 24 * hour;
        assertEquals("1 Second Ago", ago(1));
        assertEquals("59 Seconds Ago", ago(59));
        assertEquals("1 Minute Ago", ago(minute));
        assertEquals("59 Minutes Ago", ago(hour - minute));
        assertEquals("1 Hour Ago", ago(hour));
        assertEquals("23 Hours Ago", ago(day - hour));
        assertEquals("1 Day Ago", ago(day));
        assertEquals("6 Days Ago", ago(7 * day - hour));
        assertEquals("1 Week Ago", ago(7 * day));
        // 30 days still reads as weeks; the month label only starts at 31 days.
        assertEquals("4 Weeks Ago", ago(30 * day));
        assertEquals("1 Month Ago", ago(31 * day));
        assertEquals("12 Months Ago", ago(360 * day));
        assertEquals("1 Year Ago", ago(361 * day));
    }

    @Test
    public void aFutureOrUnreadableTimeGivesNull() {
        // -3600 is one hour in the future.
        assertNull(ago(-3600));
        assertNull(TimeAgo2.covertTimeToText("yesterday"));
    }
}
