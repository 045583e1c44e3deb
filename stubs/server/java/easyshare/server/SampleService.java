// Replacement for the ERP/login/update/payment servers, written for this project:
// the samples and sample pictures area (srvsamplepic). Pictures arrive as Base64 text, are kept
// as bytes and go back as Base64 in the fields the app's beans read.
package easyshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class SampleService {
    /** SampleBean columns, with the sample's two pictures (PictureTypeID 1 and 2). */
    private static final String SAMPLE_SELECT = "SELECT s.ID, s.Code, s.StyleNo, s.SModel, s.SaleOPName, s.SStyleNo,"
            + " s.SampleTypeID, t.Name AS SampleTypeName, s.VendorID, v.VendorName, s.FactoryName,"
            + " p1.Picture AS Picture1, CAST(p1.ID AS VARCHAR) AS PictureID1,"
            + " p2.Picture AS Picture2, CAST(p2.ID AS VARCHAR) AS PictureID2"
            + " FROM Sample s LEFT JOIN SampleType t ON t.ID=s.SampleTypeID"
            + " LEFT JOIN SampleVendor v ON v.VendorID=s.VendorID"
            + " LEFT JOIN SamplePic p1 ON p1.SStyleNo=s.SStyleNo AND p1.SampleTypeID=s.SampleTypeID AND p1.PictureTypeID=1"
            + " LEFT JOIN SamplePic p2 ON p2.SStyleNo=s.SStyleNo AND p2.SampleTypeID=s.SampleTypeID AND p2.PictureTypeID=2";
    /** The six picture slots of the slot screens. */
    private static final int FIRST_SLOT = 101;
    private static final int LAST_SLOT = 106;

    private SampleService() {
    }

    static void register(final ErpServer s) {
        final Db db = s.db();
        s.route("srvsamplepic/QuerySamplePic", req -> Reply.rows(samples(db, req, "code")));
        s.route("srvsamplepic/QuerySampleType", req -> Reply.rows(db.query(
                "SELECT ID, Name FROM SampleType ORDER BY ID")));
        s.route("srvsamplepic/QuerySampleVendor", req -> Reply.rows(db.query(
                "SELECT VendorID, VendorAttn FROM SampleVendor ORDER BY VendorID")));
        s.route("srvsamplepic/QuerySampleModel", req -> Reply.rows(db.query(
                "SELECT CLSNM FROM SampleModel ORDER BY CLSNM")));
        s.route("srvsamplepic/UploadSamplePic", req -> {
            byte[] image = image(req.s("image"));
            if (image == null) {
                return Reply.fail("没有图片");
            }
            db.update("DELETE FROM SamplePic WHERE SStyleNo=? AND SampleTypeID=? AND PictureTypeID=?",
                    req.s("sstypeno"), req.i("sampletypeid", 0), req.i("picturetypeid", 0));
            db.insert("INSERT INTO SamplePic(SStyleNo, SampleTypeID, PictureTypeID, Picture, UploadOPID)"
                    + " VALUES(?, ?, ?, ?, ?)", req.s("sstypeno"), req.i("sampletypeid", 0),
                    req.i("picturetypeid", 0), image, req.s("uploadopid"));
            return Reply.ok();
        });
        s.route("srvsamplepic/DeleteSamplePic", req -> deleted(db.update(
                "DELETE FROM SamplePic WHERE SStyleNo=? AND SampleTypeID=? AND PictureTypeID=?",
                req.s("sstypeno"), req.i("sampletypeid", 0), req.i("picturetypeid", 0))));
        s.route("srvsamplepic/QuerySamplePrice", req -> {
            List<Map<String, Object>> rows = db.query("SELECT p.ID, s.Code, s.StyleNo, s.SModel, s.SStyleNo,"
                    + " t.Name AS SampleTypeName, p.PriceVersion FROM SamplePrice p JOIN Sample s ON s.ID=p.SampleID"
                    + " LEFT JOIN SampleType t ON t.ID=s.SampleTypeID WHERE p.SampleID=? ORDER BY p.ID",
                    req.i("sampleid", 0));
            for (Map<String, Object> row : rows) {
                row.put("pic", db.query("SELECT CAST(ID AS VARCHAR) AS ID, NewContext FROM SamplePricePic"
                        + " WHERE TecID=? ORDER BY ID", row.get("ID")));
            }
            return Reply.rows(rows);
        });
        s.route("srvsamplepic/UploadSamplePricePic", req -> {
            List<String> one = new ArrayList<>();
            one.add(req.s("image"));
            return uploadPricePics(db, req.i("tecid", 0), one);
        });
        s.route("srvsamplepic/UploadSamplePricePics", req -> uploadPricePics(db, req.i("tecid", 0), images(req)));
        s.route("srvsamplepic/DeleteSamplePricePic", req -> deleted(db.update(
                "DELETE FROM SamplePricePic WHERE ID=?", req.i("id", 0))));
        s.route("srvsamplepic/QueryBigPriceByID", req -> Reply.rows(db.query(
                "SELECT CAST(ID AS VARCHAR) AS ID, NewContext FROM SamplePricePic WHERE ID=?", req.i("id", 0))));
        s.route("srvsamplepic/QueryBigSampleByID", req -> Reply.rows(db.query(
                "SELECT CAST(ID AS VARCHAR) AS ID, PictureTypeID, Picture FROM SamplePic WHERE ID=?", req.i("id", 0))));
        s.route("srvsamplepic/QuerySampleISN", req -> {
            StringBuilder where = new StringBuilder(" WHERE 1=1");
            List<Object> params = new ArrayList<>();
            like(where, params, "FormNo", req.s("formno"));
            like(where, params, "SStyleNo", req.s("sstyleno"));
            List<Map<String, Object>> rows = db.query("SELECT ID, FormNo, SStyleNo, SampleType, VendorAttn"
                    + " FROM SampleISN" + where + " ORDER BY ID" + page(req, params), params.toArray());
            for (Map<String, Object> row : rows) {
                row.put("pic", db.query("SELECT CAST(ID AS VARCHAR) AS ID, PictureTypeID, NewPicture"
                        + " FROM SampleISNPic WHERE FormNo=? ORDER BY PictureTypeID", row.get("FormNo")));
            }
            return Reply.rows(rows);
        });
        s.route("srvsamplepic/UploadSampleISN", req -> uploadSlot(db, "SampleISNPic", "FormNo", req));
        s.route("srvsamplepic/DeleteSampleISN", req -> deleted(db.update(
                "DELETE FROM SampleISNPic WHERE ID=?", req.i("id", 0))));
        s.route("srvsamplepic/QueryBigSampleISNByID", req -> Reply.rows(db.query(
                "SELECT CAST(ID AS VARCHAR) AS ID, PictureTypeID, NewPicture FROM SampleISNPic WHERE ID=?",
                req.i("id", 0))));
        s.route("srvsamplepic/QuerySampleISNNew", req -> {
            List<Map<String, Object>> rows = samples(db, req, "formno");
            for (Map<String, Object> row : rows) {
                row.put("pic", db.query("SELECT CAST(ID AS VARCHAR) AS ID, PictureTypeID, NewPicture"
                        + " FROM SampleNewPic WHERE Code=? ORDER BY PictureTypeID", row.get("Code")));
            }
            return Reply.rows(rows);
        });
        s.route("srvsamplepic/UploadSampleISNNew", req -> uploadSlot(db, "SampleNewPic", "Code", req));
        s.route("srvsamplepic/DeleteSampleISNNew", req -> deleted(db.update(
                "DELETE FROM SampleNewPic WHERE ID=?", req.i("id", 0))));
        s.route("srvsamplepic/QueryBigSampleISNByIDNew", req -> Reply.rows(db.query(
                "SELECT CAST(ID AS VARCHAR) AS ID, PictureTypeID, NewPicture FROM SampleNewPic WHERE ID=?",
                req.i("id", 0))));
        s.route("srvsamplepic/UploadSampleISNs", req -> {
            // No slot comes with these pictures: each one takes the next free slot.
            String code = req.s("formno");
            List<byte[]> pictures = new ArrayList<>();
            for (String text : images(req)) {
                byte[] image = image(text);
                if (image == null) {
                    return Reply.fail("没有图片");
                }
                pictures.add(image);
            }
            if (pictures.isEmpty()) {
                return Reply.fail("没有图片");
            }
            List<Integer> free = new ArrayList<>();
            for (int slot = FIRST_SLOT; slot <= LAST_SLOT; slot++) {
                if (db.scalar("SELECT ID FROM SampleNewPic WHERE Code=? AND PictureTypeID=?", code, slot) == null) {
                    free.add(slot);
                }
            }
            if (free.size() < pictures.size()) {
                return Reply.fail("图片位置不足，最多六张");
            }
            for (int i = 0; i < pictures.size(); i++) {
                db.insert("INSERT INTO SampleNewPic(Code, SStyleNo, PictureTypeID, NewPicture) VALUES(?, ?, ?, ?)",
                        code, req.s("sstyleno"), free.get(i), pictures.get(i));
            }
            return Reply.ok();
        });
    }

    /** Samples filtered by the request's fields (the code under codeKey), one page of them. */
    private static List<Map<String, Object>> samples(Db db, Req req, String codeKey) {
        StringBuilder where = new StringBuilder(" WHERE 1=1");
        List<Object> params = new ArrayList<>();
        like(where, params, "s.Code", req.s(codeKey));
        like(where, params, "s.SStyleNo", req.s("sstyleno"));
        like(where, params, "s.StyleNo", req.s("styleno"));
        like(where, params, "v.VendorName", req.s("vendorname"));
        equal(where, params, "CAST(s.SampleTypeID AS VARCHAR)", req.s("sampletypeid"));
        equal(where, params, "s.SModel", req.s("smodel"));
        equal(where, params, "s.VendorID", req.s("vendorid"));
        return db.query(SAMPLE_SELECT + where + " ORDER BY s.ID" + page(req, params), params.toArray());
    }

    private static void like(StringBuilder where, List<Object> params, String column, String value) {
        if (value != null && !value.trim().isEmpty()) {
            where.append(" AND ").append(column).append(" LIKE ?");
            params.add("%" + value.trim() + "%");
        }
    }

    private static void equal(StringBuilder where, List<Object> params, String column, String value) {
        if (value != null && !value.trim().isEmpty()) {
            where.append(" AND ").append(column).append("=?");
            params.add(value.trim());
        }
    }

    /** The paging clause (currpage is 1-based); its two values are added to params. */
    private static String page(Req req, List<Object> params) {
        int size = Math.max(1, req.i("pagesize", 5));
        params.add((Math.max(1, req.i("currpage", 1)) - 1) * size);
        params.add(size);
        return " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
    }

    private static Reply uploadPricePics(Db db, int tecid, List<String> texts) {
        if (db.scalar("SELECT ID FROM SamplePrice WHERE ID=?", tecid) == null) {
            return Reply.fail("没有此报价记录");
        }
        List<byte[]> pictures = new ArrayList<>();
        for (String text : texts) {
            byte[] image = image(text);
            if (image == null) {
                return Reply.fail("没有图片");
            }
            pictures.add(image);
        }
        if (pictures.isEmpty()) {
            return Reply.fail("没有图片");
        }
        for (byte[] image : pictures) {
            db.insert("INSERT INTO SamplePricePic(TecID, NewContext) VALUES(?, ?)", tecid, image);
        }
        return Reply.ok();
    }

    /** Puts the picture into the given slot of a form or sample (keyColumn = formno), replacing the old one. */
    private static Reply uploadSlot(Db db, String table, String keyColumn, Req req) {
        byte[] image = image(req.s("image"));
        int slot = req.i("picturetypeid", 0);
        if (image == null || slot < FIRST_SLOT || slot > LAST_SLOT) {
            return Reply.fail("没有图片");
        }
        // Table and column names are this class's own constants.
        db.update("DELETE FROM " + table + " WHERE " + keyColumn + "=? AND PictureTypeID=?", req.s("formno"), slot);
        db.insert("INSERT INTO " + table + "(" + keyColumn + ", SStyleNo, PictureTypeID, NewPicture) VALUES(?, ?, ?, ?)",
                req.s("formno"), req.s("sstyleno"), slot, image);
        return Reply.ok();
    }

    private static Reply deleted(int count) {
        return count > 0 ? Reply.ok() : Reply.fail("图片不存在");
    }

    private static List<String> images(Req req) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.body.get("images");
        if (e != null && e.isJsonArray()) {
            for (JsonElement one : (JsonArray) e) {
                out.add(one.isJsonNull() ? null : one.getAsString());
            }
        }
        return out;
    }

    /** The bytes of a Base64 picture (line breaks allowed), or null when empty or not Base64. */
    private static byte[] image(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(text);
            return data.length == 0 ? null : data;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
