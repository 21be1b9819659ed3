package com.pelririo.teacher.util;

import org.junit.Test;

import java.text.ParseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TimeUtilsTest {

    @Test
    public void timeRightAcceptsAStartNotAfterTheEnd() {
        assertTrue(TimeUtils.timeRight("2024-01-10", "2024-01-10"));
        assertTrue(TimeUtils.timeRight("2025-12-31", "2026-01-01"));
        assertFalse(TimeUtils.timeRight("2026-01-01", "2025-12-31"));
        assertFalse(TimeUtils.timeRight("2024-01-11", "2024-01-10"));
        assertFalse(TimeUtils.timeRight("", "2024-01-10"));
    }

    @Test
    public void dayLimitAllowsAtMostThirtyDays() {
        assertTrue(TimeUtils.dayLimit("2024-01-01", "2024-01-31"));
        assertFalse(TimeUtils.dayLimit("2024-01-01", "2024-02-01"));
        assertTrue(TimeUtils.dayLimit("2024-02-01", "2024-03-02"));
        assertFalse(TimeUtils.dayLimit("2023-02-01", "2023-03-04"));
        assertFalse(TimeUtils.dayLimit("2024-01-01", "x"));
    }

    @Test
    public void dateToWeekNamesTheWeekday() {
        assertEquals("日", TimeUtils.dateToWeek("2023-12-31"));
        assertEquals("一", TimeUtils.dateToWeek("2024-01-01"));
        assertEquals("六", TimeUtils.dateToWeek("2024-01-06"));
        assertEquals("四", TimeUtils.dateToWeek("2024-02-29"));
    }

    @Test
    public void subMonthGoesBackOneMonthClampingTheDay() throws ParseException {
        assertEquals("2023-12-15", TimeUtils.subMonth("2024-01-15"));
        assertEquals("2024-02-29", TimeUtils.subMonth("2024-03-31"));
        assertEquals("2023-02-28", TimeUtils.subMonth("2023-03-31"));
        try {
            TimeUtils.subMonth("2024/03/31");
            fail();
        } catch (ParseException expected) {
            // 格式不对时抛出
        }
    }
}
