/*
 * Holds one home-page entry as a name and a content string, both null until set.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

/**
 * 易享首页条目
 */
public class Tab01Bean implements Serializable {

    private String Name;
    private String Context;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }
}
