/*
 * Plain JUnit checks of TimeUtils on yyyy-MM-dd strings, including bad input that must give false
 * rather than throw.
 */
package com.pelririo.teacher.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TimeUtilsTest {

    @Test
    public void timeRightAcceptsAStartNotAfterTheEnd() {
        // Equal start and end count as a valid range.
        assertTrue(TimeUtils.timeRight("2024-01-10", "2024-01-10"));
        assertFalse(TimeUtils.timeRight("2024-01-11", "2024-01-10"));
        assertFalse(TimeUtils.timeRight("", "2024-01-10"));
    }

    @Test
    public void dayLimitAllowsAtMostThirtyDays() {
        assertTrue(TimeUtils.dayLimit("2024-01-01", "2024-01-31"));
        // Jan 1 to Jan 31 is 30 days apart and passes; Feb 1 is 31 apart and fails.
        assertFalse(TimeUtils.dayLimit("2024-01-01", "2024-02-01"));
        assertFalse(TimeUtils.dayLimit("2024-01-01", "x"));
    }

    @Test
    public void dateToWeekNamesTheWeekday() {
        // 2023-12-31 fell on a Sunday, named 日, and 2024-01-06 on a Saturday, 六.
        assertEquals("日", TimeUtils.dateToWeek("2023-12-31"));
        assertEquals("六", TimeUtils.dateToWeek("2024-01-06"));
    }
}
