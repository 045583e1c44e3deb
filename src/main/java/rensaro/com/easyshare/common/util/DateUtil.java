/*
 * Formats and parses dates with a new SimpleDateFormat on each call, using the default locale and
 * time zone.
 */
package rensaro.com.easyshare.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static Date strToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            // Null signals unparseable text. A pattern the formatter rejects still throws.
            return null;
        }
    }

    public static String getSystemTime() {
        // Returns 14 digits, year through seconds with no separators, which is usable as a
        // sortable file-name stem.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String curDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
