/*
 * Shared static values: two base path strings with no default here, and two update file names.
 */
package rensaro.com.easyshare.utils;

public class Constant {

    public static String basicpath;
    public static String basicdir;

    // 更新文件名
    public static String UPDATEXML = "easyshare_update.xml";
    public static String UPDATEXMLNOHW = "easyshare_update_nohw.xml";
}
