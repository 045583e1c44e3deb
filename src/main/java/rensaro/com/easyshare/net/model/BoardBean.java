/*
 * Holds one notice as four strings (title, content text, send date and sender), each null until
 * set.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

/**
 * 公告
 */
public class BoardBean implements Serializable {

    private String Title;
    private String Context;
    /**
     * The date stays a String, so ordering notices by it compares text, not time.
     */
    private String SendDate;
    private String SendOP;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String SendDate) {
        this.SendDate = SendDate;
    }

    public String getSendOP() {
        return SendOP;
    }

    public void setSendOP(String SendOP) {
        this.SendOP = SendOP;
    }
}
