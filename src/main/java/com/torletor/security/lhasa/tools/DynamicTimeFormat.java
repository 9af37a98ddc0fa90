/*
 * DateFormat that only formats: it picks a pattern by how far the date lies from now and puts the
 * formatted result into a format string given by the caller.
 */
package com.torletor.security.lhasa.tools;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 刷新头的更新时间：把 format 中的 %s 换成时间，今天只显示 HH:mm，今年显示 MM-dd，更早显示 yyyy-MM-dd
 */
public class DynamicTimeFormat extends DateFormat {

    private String format;

    public DynamicTimeFormat(String format) {
        this.format = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        String pattern;
        // Year is checked first, since the same DAY_OF_YEAR in different years must not count as
        // today; for example, with format "Updated %s", a time today at 09:05 gives "Updated
        // 09:05".
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return toAppendTo.append(String.format(format, new SimpleDateFormat(pattern, Locale.CHINA).format(date)));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
