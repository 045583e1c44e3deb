/*
 * Checks for text that is null or contains only whitespace.
 */
package rensaro.com.easyshare.common.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence input) {
        // Whitespace-only input such as "  " trims to length 0 and counts as empty.
        return input == null || input.toString().trim().length() == 0;
    }
}
