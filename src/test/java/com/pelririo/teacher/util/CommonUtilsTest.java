/*
 * Plain JUnit checks of CommonUtils helpers with no Android runtime. They cover version
 * comparison, the reading of identity codes into two flags, rounding of star values and finding a
 * list's maximum.
 */
package com.pelririo.teacher.util;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommonUtilsTest {

    @Test
    public void compareVersionIsTrueOnlyWhenTheServerIsNewer() {
        assertTrue(CommonUtils.compareVersion("1.9", "2.0"));
        // 10 beats 2 when the parts are read as numbers, so a plain string comparison would fail
        // here.
        assertTrue(CommonUtils.compareVersion("1.2", "1.10"));
        assertFalse(CommonUtils.compareVersion("1.1", "1.1"));
        // Equal or older server versions must give false, so the result means an update exists.
        assertFalse(CommonUtils.compareVersion("2.0", "1.9"));
        assertFalse(CommonUtils.compareVersion("1.10", "1.2"));
    }

    @Test
    public void formatIdentityReadsTeacherAndStaffCodes() {
        // Code 131000 sets index 0 and 132000 sets index 1, whether alone or joined by a comma.
        assertArrayEquals(new boolean[]{true, true}, CommonUtils.formatIdentity("131000,132000"));
        assertArrayEquals(new boolean[]{true, false}, CommonUtils.formatIdentity("131000"));
        assertArrayEquals(new boolean[]{false, true}, CommonUtils.formatIdentity("132000"));
        // An empty string gives two false flags rather than an error.
        assertArrayEquals(new boolean[]{false, false}, CommonUtils.formatIdentity(""));
    }

    @Test
    public void formatStarRoundsHalfUpToOneDecimal() {
        // 3.25 is exact in float, so this tests the half-up case itself: 3.25 becomes 3.3.
        assertEquals(3.3f, CommonUtils.formatStar(3.25f), 0f);
        assertEquals(3.2f, CommonUtils.formatStar(3.24f), 0f);
    }

    @Test
    public void getMaxNumFindsTheLargestWherever() {
        assertEquals(9, CommonUtils.getMaxNum(Arrays.asList(3, 9, 4)).intValue());
        // The maximum is placed first here and in the middle above, so a scan must not skip either
        // end.
        assertEquals(9, CommonUtils.getMaxNum(Arrays.asList(9, 3, 4)).intValue());
    }
}
