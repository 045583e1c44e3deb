/*
 * Holds version-update data (version code, name, download URL and log) parsed from an XML stream.
 * Fields are only set by parse, through the public getters.
 */
package rensaro.com.easyshare.common.util.model;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.Serializable;

import rensaro.com.easyshare.media.image.StreamUtil;

/**
 * 版本更新信息，读自更新服务器的XML文件
 */
public class Update implements Serializable {

    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateLog;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    /**
     * 输入为空时返回null
     */
    public static Update parse(InputStream inputStream) throws Exception {
        if (inputStream == null)
            return null;
        Update update = new Update();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            // Walks all events until the end of the document. Only start tags are inspected, so
            // text, end tags and unknown elements are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG)
                    continue;
                String tag = parser.getName();
                if ("versionCode".equals(tag)) {
                    // Surrounding whitespace is trimmed before parsing. Non-numeric text throws
                    // NumberFormatException out of parse, after the stream is closed.
                    update.versionCode = Integer.parseInt(parser.nextText().trim());
                } else if ("versionName".equals(tag)) {
                    update.versionName = parser.nextText();
                } else if ("downloadUrl".equals(tag)) {
                    update.downloadUrl = parser.nextText();
                } else if ("updateLog".equals(tag)) {
                    update.updateLog = parser.nextText();
                }
            }
        } finally {
            // The stream is closed even when parsing throws. Tags that never appear leave their
            // fields at 0 or null.
            StreamUtil.close(inputStream);
        }
        return update;
    }
}
