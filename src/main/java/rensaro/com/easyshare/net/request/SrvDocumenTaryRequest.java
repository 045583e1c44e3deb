/*
 * Describes a request to the srvdocumentary service, where httptype, 1 to 8, chooses the endpoint
 * in getRequestAction and which constructor arguments are kept. Each constructor stores its
 * arguments only for its own httptype values; otherwise it keeps only httptype, leaving the other
 * strings null and zzflag 0. Type 1 is a filtered paged query, 2 saves progress fields, 3 and 5 to
 * 7 take just an id, 4 sends an image with its id and seq, and 8 is a plain paged query.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

/**
 * Http Request 科研文档设置
 */
public class SrvDocumenTaryRequest extends BaseRequest {

    private String image;
    private String busprogress;//同步状态
    private String busmakeopid;//同步人
    private String ducprogress1;//同步状态
    private String ducmakeopid1;//同步人
    private String ducprogress2;//同步状态
    private String ducmakeopid2;//同步人

    private String formno;//单据编号
    private String vendroname;
    private String saleopname;
    private String itemmodel;
    private String shopvendorname;
    private String begindate;
    private String enddate;
    private String erpopid;
    private String updateflag;
    private String currpage;
    private String pagesize;

    /**
     * Filled by types 2 to 7; types 1 and 8 leave it null.
     */
    private String id;//ID : 唯一值
    private String seq;//图片排序，从1开始；
    /**
     * Stays 0 unless built with the type 2 constructor.
     */
    private int zzflag;//制造商代码
    private int httptype;


    /**
     * Types 3, 5, 6 and 7 all keep the id the same way and differ only in endpoint. Any other
     * type, such as 8, discards it, so type 8 needs the currpage and pagesize constructor.
     */
    public SrvDocumenTaryRequest(int httptype, String id) {
        this.httptype = httptype;
        switch (httptype) {

            case 3:  // 3.Delete       删除科研单
                this.id = id;
                break;

            case 5:  // 5.DeletePic       删除Pic
                this.id = id;
                break;

            case 6:  // 6.SelectBigPicByID       SelectBigPicByID
                this.id = id;
                break;
            case 7:  // 7.SelectByID       SelectByID
                this.id = id;
                break;

            default:
                break;

        }
    }

    /**
     * Only type 8 keeps the page arguments; type 1 pages through the twelve-argument constructor
     * instead.
     */
    public SrvDocumenTaryRequest(int httptype, String currpage, String pagesize) {
        this.httptype = httptype;
        switch (httptype) {

            case 8:  // 8.QueryBoard 分页查询
                this.currpage = currpage;
                this.pagesize = pagesize;
                break;

            default:
                break;

        }
    }


    /**
     * Only type 4 keeps id, seq and image; image is taken as a String as given, with no conversion
     * here.
     */
    public SrvDocumenTaryRequest(int httptype, String id, String seq, String image) {
        this.httptype = httptype;
        switch (httptype) {

            case 4:  // 4.Upload         上传图片
                this.id = id;
                this.seq = seq;
                this.image = image;
                break;

            default:
                break;

        }
    }

    /**
     * Only type 2 keeps these; the three progress and operator pairs and zzflag are stored exactly
     * as passed.
     */
    public SrvDocumenTaryRequest(int httptype, String id, String busprogress, String busmakeopid, String ducprogress1, String ducmakeopid1, String ducprogress2, String ducmakeopid2, int zzflag) {
        this.httptype = httptype;
        switch (httptype) {

            case 2:  // 2.Save         保存科研单
                this.id = id;
                this.busprogress = busprogress;
                this.busmakeopid = busmakeopid;
                this.ducprogress1 = ducprogress1;
                this.ducmakeopid1 = ducmakeopid1;
                this.ducprogress2 = ducprogress2;
                this.ducmakeopid2 = ducmakeopid2;
                this.zzflag = zzflag;
                break;

            default:
                break;

        }
    }

    /**
     * Only type 1 keeps the filters; the dates and paging strings are stored as given, with no
     * parsing or range check.
     */
    public SrvDocumenTaryRequest(int httptype, String formno, String vendroname, String saleopname, String itemmodel
            , String shopvendorname, String begindate, String enddate, String erpopid, String currpage, String pagesize, String updateflag) {
        this.httptype = httptype;
        switch (httptype) {

            case 1:  // 1.Query       查询科研单
                this.formno = formno;
                this.vendroname = vendroname;
                this.saleopname = saleopname;
                this.itemmodel = itemmodel;
                this.shopvendorname = shopvendorname;
                this.begindate = begindate;
                this.enddate = enddate;
                this.erpopid = erpopid;
                this.currpage = currpage;
                this.pagesize = pagesize;
                this.updateflag = updateflag;

                break;

            default:
                break;

        }
    }

    public int getHttptype() {

        return httptype;
    }

    /**
     * Changing httptype after construction changes the endpoint but not the stored fields.
     */
    public void setHttptype(int httptype) {

        this.httptype = httptype;
    }

    @Override
    public String getRequestUrl() {

        return "srvdocumentary/";
    }

    /**
     * Prefixes each action with DataTransfer's server and virtual directory; any httptype outside
     * 1 to 8 falls back to Query.
     */
    @Override
    public String getRequestAction() {

        switch (this.httptype) {

            case 1:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/Query";

            case 2:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/Save";

            case 3:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/Delete";

            case 4:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/Upload";
            case 5:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/DeletePic";
            case 6:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/SelectBigPicByID";
            case 7:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/SelectByID";
            case 8:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/QueryBoard";

            default:
                return DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvdocumentary/Query";

        }

    }

    @Override
    public boolean postFile() {
        return false;
    }

    @Override
    public HashMap<String, String> getFileEncode() {
        return null;
    }

    @Override
    public int postUserId() {
        return 0;
    }
}
