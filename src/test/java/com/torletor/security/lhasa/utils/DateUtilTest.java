/*
 * Checks that DateUtil gives today's date as yyyy-MM-dd in the CHINA locale, and that converTime
 * reports a login time as expired only once it is more than seven days old.
 */
package com.torletor.security.lhasa.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void todayAsYearMonthDay() {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), DateUtil.CareateDateToDay());
    }

    /** 登录超过 7 天才算过期 */
    @Test
    public void loginExpiresAfterSevenDays() {
        long now = System.currentTimeMillis();
        assertFalse(DateUtil.converTime(now));
        // A margin of one minute on each side of the seven-day mark keeps the test time from
        // making the result flip.
        assertFalse(DateUtil.converTime(now - 7 * DAY + 60000));
        assertTrue(DateUtil.converTime(now - 7 * DAY - 60000));
    }
}
