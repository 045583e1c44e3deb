// Replacement for the ERP/login/update/payment servers, written for this project:
// the order follow-up (documentary) area: order list with filters and paging, one order with
// its detail rows and pictures, saving the three progress texts, picture upload and delete.
package easyshare.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class DocumentaryService {
    /** Order columns every reply carries, as DocumenTaryBean names them. */
    private static final String ORDER_COLUMNS = "o.ID, o.FormNo, o.OrderDate, o.VendorName, o.ShopVendorName,"
            + " o.SaleOPID, o.SaleOPName, o.TotalQty, o.TotalAmount, o.BusProgress, o.BusMakeOPID, o.BusMakeDate,"
            + " o.DucProgress1, o.DucMakeOPID1, o.DucMakeDate1, o.DucProgress2, o.DucMakeOPID2, o.DucMakeDate2";
    /** Detail row columns (the order's ID stays the row's ID). */
    private static final String DTS_COLUMNS = "d.ItemCode, d.ItemName, d.ItemStd, d.ItemModel, d.DtsReqDate, d.Qty,"
            + " d.Unit, d.Amount, d.ColorNum, d.ColorName, d.MWeight, d.MWidth";

    private DocumentaryService() {
    }

    static void register(ErpServer s) {
        final Db db = s.db();
        s.route("srvdocumentary/Query", req -> query(db, req));
        s.route("srvdocumentary/SelectByID", req -> selectById(db, req));
        s.route("srvdocumentary/Save", req -> save(db, req));
        s.route("srvdocumentary/Upload", req -> upload(db, req));
        s.route("srvdocumentary/DeletePic", req -> {
            if (db.update("DELETE FROM DocOrderPic WHERE ID=?", req.i("id", -1)) == 0) {
                return Reply.fail("图片不存在");
            }
            return Reply.ok();
        });
    }

    /**
     * The operator's orders (SaleOPID = erpopid), newest first, one row per order with its first
     * detail row's item. Empty filters are left out; updateflag 1 keeps only orders whose progress
     * update was confirmed.
     */
    private static Reply query(Db db, Req req) {
        StringBuilder where = new StringBuilder(" WHERE o.SaleOPID=?");
        List<Object> params = new ArrayList<>();
        params.add(req.s("erpopid"));
        like(where, params, "o.FormNo", req.s("formno"));
        like(where, params, "o.VendorName", req.s("vendroname"));
        like(where, params, "o.SaleOPName", req.s("saleopname"));
        like(where, params, "o.ShopVendorName", req.s("shopvendorname"));
        if (!empty(req.s("itemmodel"))) {
            where.append(" AND EXISTS(SELECT 1 FROM DocOrderDts x WHERE x.OrderID=o.ID AND x.ItemModel LIKE ?)");
            params.add("%" + req.s("itemmodel").trim() + "%");
        }
        try {
            if (!empty(req.s("begindate"))) {
                where.append(" AND o.OrderDate>=?");
                params.add(java.sql.Date.valueOf(req.s("begindate").trim()));
            }
            if (!empty(req.s("enddate"))) {
                where.append(" AND o.OrderDate<DATEADD(DAY, 1, CAST(? AS DATE))");
                params.add(java.sql.Date.valueOf(req.s("enddate").trim()));
            }
        } catch (IllegalArgumentException e) {
            return Reply.fail("日期格式错误");
        }
        if ("1".equals(req.s("updateflag"))) {
            where.append(" AND o.UpdateFlag=1");
        }
        int page = Math.max(1, req.i("currpage", 1));
        int size = Math.max(1, req.i("pagesize", 10));
        params.add((page - 1) * size);
        params.add(size);
        return Reply.rows(db.query("SELECT " + ORDER_COLUMNS + ", " + DTS_COLUMNS + " FROM DocOrder o"
                + " LEFT JOIN DocOrderDts d ON d.ID=(SELECT MIN(y.ID) FROM DocOrderDts y WHERE y.OrderID=o.ID)"
                + where + " ORDER BY o.OrderDate DESC, o.ID DESC OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                params.toArray()));
    }

    /** One element per detail row, each with the order's fields; the first also carries pic. */
    private static Reply selectById(Db db, Req req) {
        int id = req.i("id", -1);
        List<Map<String, Object>> rows = db.query("SELECT " + ORDER_COLUMNS + ", " + DTS_COLUMNS
                + " FROM DocOrder o JOIN DocOrderDts d ON d.OrderID=o.ID WHERE o.ID=? ORDER BY d.ID", id);
        if (rows.isEmpty()) {
            return Reply.fail("订单不存在");
        }
        rows.get(0).put("pic", db.query("SELECT CAST(ID AS VARCHAR) AS ID, CAST(Seq AS VARCHAR) AS Seq, SmallPic"
                + " FROM DocOrderPic WHERE OrderID=? ORDER BY Seq", id));
        return Reply.rows(rows);
    }

    /**
     * Stores the three progress texts with their makers (a maker's date is set when a maker is
     * sent); zzflag 1 marks the order as updated for the follow-up list, 0 clears the mark.
     */
    private static Reply save(Db db, Req req) {
        int n = db.update("UPDATE DocOrder SET BusProgress=?, BusMakeOPID=?,"
                        + " BusMakeDate=CASE WHEN ?='' THEN BusMakeDate ELSE CURRENT_TIMESTAMP END,"
                        + " DucProgress1=?, DucMakeOPID1=?,"
                        + " DucMakeDate1=CASE WHEN ?='' THEN DucMakeDate1 ELSE CURRENT_TIMESTAMP END,"
                        + " DucProgress2=?, DucMakeOPID2=?,"
                        + " DucMakeDate2=CASE WHEN ?='' THEN DucMakeDate2 ELSE CURRENT_TIMESTAMP END,"
                        + " UpdateFlag=? WHERE ID=?",
                req.s("busprogress"), req.s("busmakeopid"), str(req.s("busmakeopid")),
                req.s("ducprogress1"), req.s("ducmakeopid1"), str(req.s("ducmakeopid1")),
                req.s("ducprogress2"), req.s("ducmakeopid2"), str(req.s("ducmakeopid2")),
                req.i("zzflag", 0) == 1 ? 1 : 0, req.i("id", -1));
        if (n == 0) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok();
    }

    /** Puts the picture into slot seq (1-6) of the order, replacing the slot's old picture. */
    private static Reply upload(Db db, Req req) {
        int id = req.i("id", -1);
        int seq = req.i("seq", 0);
        if (seq < 1 || seq > 6) {
            return Reply.fail("图片位置错误");
        }
        if (db.scalar("SELECT ID FROM DocOrder WHERE ID=?", id) == null) {
            return Reply.fail("订单不存在");
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(str(req.s("image")));
        } catch (IllegalArgumentException e) {
            return Reply.fail("图片格式错误");
        }
        if (image.length == 0) {
            return Reply.fail("图片为空");
        }
        db.update("DELETE FROM DocOrderPic WHERE OrderID=? AND Seq=?", id, seq);
        db.insert("INSERT INTO DocOrderPic(OrderID, Seq, SmallPic) VALUES(?,?,?)", id, seq, image);
        return Reply.ok();
    }

    private static void like(StringBuilder where, List<Object> params, String column, String value) {
        if (!empty(value)) {
            where.append(" AND ").append(column).append(" LIKE ?");
            params.add("%" + value.trim() + "%");
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}
