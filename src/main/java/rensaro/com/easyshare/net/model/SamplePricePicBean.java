/*
 * Holds one picture entry of a sample pricing sheet: a string ID, a picture with its text, a
 * second picture and text marked New, and an int picture type. Accessors store and return fields
 * unchanged.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

/**
 * 样品核价图片
 *
 */
public class SamplePricePicBean implements Serializable {

    private String ID;//主键
    private String Context;
    /**
     * NewContext and NewPicture are kept apart from Context and Picture, and nothing here copies
     * between them.
     */
    private String NewContext;
    private String Picture;
    /**
     * Primitive int, so an entry whose type was never set reads as 0, which lies outside the
     * listed codes 1 to 4.
     */
    private int PictureTypeID; //图片类型:1=款号，2=面料，3=详情，4=辅料
    private String NewPicture;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getNewContext() {
        return NewContext;
    }

    public void setNewContext(String newContext) {
        NewContext = newContext;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public int getPictureTypeID() {
        return PictureTypeID;
    }

    public void setPictureTypeID(int pictureTypeID) {
        PictureTypeID = pictureTypeID;
    }

    public String getNewPicture() {
        return NewPicture;
    }

    public void setNewPicture(String newPicture) {
        NewPicture = newPicture;
    }
}
