package com.ll.spicechat.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The relative times that lists show (call records, dynamics, chat): buckets and their clamps. */
public class CalendarUtilTest {

    @Test
    public void formatPutsAnAgeInItsBucket() {
        long now = System.currentTimeMillis();
        assertEquals("1秒前", CalendarUtil.format(now + 5_000));       // the future clamps to 1 s
        assertEquals("30秒前", CalendarUtil.format(now - 30_500));
        assertEquals("59分钟前", CalendarUtil.format(now - 59 * 60_000L - 10));
        assertEquals("1小时前", CalendarUtil.format(now - 90 * 60_000L));
        long old = now - 25 * 3_600_000L;
        assertEquals(CalendarUtil.formatWholeDate(old), CalendarUtil.format(old));
    }
}
