/*
 * Holds one order-tracking picture as three strings: an ID, a sequence value and a small-picture
 * reference.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

/**
 * 订单跟单图片
 */
public class DocumenTaryPicBean implements Serializable {

    private String ID;
    /**
     * Seq is a String, so text ordering puts "10" before "9".
     */
    private String Seq;
    private String SmallPic;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSeq() {
        return Seq;
    }

    public void setSeq(String Seq) {
        this.Seq = Seq;
    }

    public String getSmallPic() {
        return SmallPic;
    }

    public void setSmallPic(String SmallPic) {
        this.SmallPic = SmallPic;
    }
}
