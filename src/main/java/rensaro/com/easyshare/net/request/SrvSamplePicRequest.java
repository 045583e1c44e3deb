/*
 * Builds requests for the sample-picture service. Each constructor takes an httptype code and
 * copies its arguments into fields only in the switch cases it handles, sometimes into fields
 * whose names differ from the parameters. getRequestAction maps the same code to one of twenty-one
 * actions under srvsamplepic. The code passed in therefore decides both what is stored and where
 * it is sent. A code that a constructor does not list keeps only httptype, and every field not set
 * stays null.
 */
package rensaro.com.easyshare.net.request;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.request.base.BaseRequest;

import java.util.HashMap;

// 样衣相关信息获取
public class SrvSamplePicRequest extends BaseRequest {

    /**
     * httptype is read by both the constructor switches and getRequestAction. setHttptype
     * therefore changes only the endpoint, not the fields already stored.
     */
    private int httptype;
    //number: '样衣编号',
    private String code;
    //kindnumber: '大类',
    private String sstypeno;
    //subkindnumber: '小类',
    private String sampletypeid;
    //patternnumber: '款号',
    private String styleno;
    //supplier: '供应商',
    private String vendorname;
    //brand: '品牌',
    private String smodel;
    //optioner: '上传人',
    private String uploadopid;
    /**
     * Besides its own argument, picturetypeid also receives the third string of the five-string
     * constructor for codes 14 and 18.
     */
    private String picturetypeid;
    private String vendorid;
    private String currpage;
    private String pagesize;
    private String id;
    private String tecid;
    private String sstyleno;
    private String sampleid;
    private String formno;
    /**
     * image holds one image string. images holds several and is filled only for the plural upload
     * codes 20 and 21.
     */
    private String image;
    private String[] images;

    /**
     * Sets only httptype. Codes 2, 5 and 6 appear in no constructor switch, so they carry no data
     * fields whichever constructor builds them.
     */
    public SrvSamplePicRequest(int httptype) {
        this.httptype = httptype;
    }

    /**
     * Fills tecid and image only for code 8 (UploadSamplePricePic). Any other code gets httptype
     * alone.
     */
    public SrvSamplePicRequest(int httptype, String tecid, String image) {
        this.httptype = httptype;
        switch (httptype) {
            case 8:
                this.tecid = tecid;
                this.image = image;
                break;
        }
    }

    /**
     * This array overload stores tecid and images only for code 20, the UploadSamplePricePics
     * action.
     */
    public SrvSamplePicRequest(int httptype, String tecid, String[] images) {
        this.httptype = httptype;
        switch (httptype) {
            case 20:
                this.tecid = tecid;
                this.images = images;
                break;
        }
    }

    /**
     * For code 3 (UploadSamplePic), stores the two classification values, the picture type, the
     * image and uploadopid together.
     */
    public SrvSamplePicRequest(int httptype, String sstypeno, String sampletypeid, String picturetypeid, String image, String uploadopid) {
        this.httptype = httptype;
        switch (httptype) {
            case 3:
                this.sstypeno = sstypeno;
                this.sampletypeid = sampletypeid;
                this.picturetypeid = picturetypeid;
                this.image = image;
                this.uploadopid = uploadopid;
                break;
        }
    }

    /**
     * The id argument goes to sampleid for code 7, but to id for codes 9, 10, 11, 13, 15, 17 and
     * 19. For example, (7, "42") sets sampleid to "42" and leaves id null, while (9, "42") does
     * the opposite.
     */
    public SrvSamplePicRequest(int httptype, String id) {
        this.httptype = httptype;
        switch (httptype) {
            case 7:
                this.sampleid = id;
                break;
            case 9:
                this.id = id;
                break;
            case 10:
                this.id = id;
                break;
            case 11:
                this.id = id;
                break;
            case 13:
                this.id = id;
                break;
            case 15:
                this.id = id;
                break;
            case 17:
                this.id = id;
                break;
            case 19:
                this.id = id;
                break;
        }
    }

    //查询唯一取号列表，添加唯一取号
    public SrvSamplePicRequest(int httptype, String formno, String sstyleno, String currpage, String pagesize) {
        // Only code 12 uses the parameters as their names say. For codes 14 and 18 the third and
        // fourth arguments are stored as picturetypeid and image. For example, (14, f, s, "2",
        // img) sets picturetypeid to "2" and image to img, and leaves currpage and pagesize null.
        this.httptype = httptype;
        switch (httptype) {
            case 12:
                this.formno = formno;
                this.sstyleno = sstyleno;
                this.currpage = currpage;
                this.pagesize = pagesize;
                break;
            case 14:
                this.formno = formno;
                this.sstyleno = sstyleno;
                this.picturetypeid = currpage;
                this.image = pagesize;
                break;
            case 18:
                this.formno = formno;
                this.sstyleno = sstyleno;
                this.picturetypeid = currpage;
                this.image = pagesize;
                break;
        }
    }

    /**
     * Stores formno, sstyleno and the image array only for code 21 (UploadSampleISNs).
     */
    public SrvSamplePicRequest(int httptype, String formno, String sstyleno, String[] images) {
        this.httptype = httptype;
        switch (httptype) {
            case 21:
                this.formno = formno;
                this.sstyleno = sstyleno;
                this.images = images;
                break;
        }
    }

    /**
     * Code 1 stores the first argument as code, while code 16 stores it as formno and leaves code
     * null. The remaining eight arguments go to the same fields in both cases.
     */
    public SrvSamplePicRequest(int httptype, String code, String sstyleno, String sampletypeid, String styleno, String vendorname, String smodel,
                               String vendorid, String currpage, String pagesize) {
        this.httptype = httptype;
        switch (httptype) {
            case 1:
                this.code = code;
                this.sstyleno = sstyleno;
                this.sampletypeid = sampletypeid;
                this.styleno = styleno;
                this.vendorname = vendorname;
                this.smodel = smodel;
                this.vendorid = vendorid;
                this.currpage = currpage;
                this.pagesize = pagesize;

                break;
            case 16:
                this.formno = code;
                this.sstyleno = sstyleno;
                this.sampletypeid = sampletypeid;
                this.styleno = styleno;
                this.vendorname = vendorname;
                this.smodel = smodel;
                this.vendorid = vendorid;
                this.currpage = currpage;
                this.pagesize = pagesize;
                break;
        }
    }

    /**
     * Code 4 (DeleteSamplePic) stores only the three classification fields, with no image or
     * uploader.
     */
    public SrvSamplePicRequest(int httptype, String sstypeno, String sampletypeid, String picturetypeid) {
        this.httptype = httptype;
        switch (httptype) {
            case 4:
                this.sstypeno = sstypeno;
                this.sampletypeid = sampletypeid;
                this.picturetypeid = picturetypeid;
                break;
        }
    }


    public int getHttptype() {
        return httptype;
    }

    /**
     * A new code chosen here is used by the next getRequestAction call, but no constructor switch
     * reruns, so the stored fields do not follow it.
     */
    public void setHttptype(int httptype) {
        this.httptype = httptype;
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

    @Override
    public String getRequestUrl() {
        return "srvsamplepic/";
    }

    @Override
    public String getRequestAction() {
        String url = "";

        // Each code from 1 to 21 has its own action. The server and virtual directory are read
        // from DataTransfer fresh on every call.
        switch (httptype) {
            case 1:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySamplePic";
                break;
            case 2:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySampleType";
                break;
            case 3:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/UploadSamplePic";
                break;
            case 4:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/DeleteSamplePic";
                break;
            case 5:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySampleModel";
                break;
            case 6:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySampleVendor";
                break;
            case 7:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySamplePrice";
                break;
            case 8:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/UploadSamplePricePic";
                break;
            case 9:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/DeleteSamplePricePic";
                break;
            case 10:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QueryBigPriceByID";
                break;
            case 11:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QueryBigSampleByID";
                break;
            case 12:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySampleISN";
                break;
            case 13:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QueryBigSampleISNByID";
                break;
            case 14:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/UploadSampleISN";
                break;
            case 15:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/DeleteSampleISN";
                break;
            case 16:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySampleISNNew";
                break;
            case 17:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QueryBigSampleISNByIDNew";
                break;
            case 18:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/UploadSampleISNNew";
                break;
            case 19:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/DeleteSampleISNNew";
                break;
            case 20:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/UploadSamplePricePics";
                break;
            case 21:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/UploadSampleISNs";
                break;
            // Any other code, including 0, falls back to QuerySampleType, the same action as code
            // 2.
            default:
                url = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/srvsamplepic/QuerySampleType";
                break;
        }
        return url;
    }
}
