// Replacement for the ERP/login/update/payment servers, written for this project:
// the main screen area: home list, app grid, form settings (queries and pending approvals),
// notice board, and the web page shown by the app grid's web entry.
package easyshare.server;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class MainService {
    /** The Tab02Bean columns of SysSet, in the order the app's bean declares them. */
    private static final String SYSSET_COLUMNS = "ID, WinListID, Name, TableName, FiledName, FiledType, CaptionName,"
            + " CaptionType, FiledFormatName, QueryFiledName, QueryCaptionName, QueryWhereContion,"
            + " QueryOrderContion, QueryGroupContion, Height, DtsFlag, DtsID, HeadFiledName, HeadCaptionName,"
            + " HeadTableName, HeadHeight, HeadFiledType, DetailFiledName, DetailCaptionName, DetailTableName,"
            + " DetailHeight, DetailFiledType, countPerPage, ExamineFlag, 0 AS ExamineCount, SumFieldName, SumFieldType,"
            + " SumCaptionName, ExamineOP, ExamineDate, Sort, ColorInt, ImageInt, QueryByDate";

    private MainService() {
    }

    static void register(final ErpServer s) {
        final Db db = s.db();
        s.route("srvmainform/QryForm", req -> Reply.rows(db.query(
                "SELECT Name, Context FROM HomeForm WHERE UserID=? OR UserID=0 ORDER BY Sort, ID",
                req.i("uid", 0))));
        s.route("srvcreateform/QryCreateTable", req -> Reply.rows(db.query(
                "SELECT ID, Title, ICon, StoryBoard, Identifier, ValueFiledName, TableFiledName, DateFiledName,"
                        + " WhereStr, TableTypeID, KeyFiledName, KeyFiledName2, TopCount, KeyTableName, ColorType"
                        + " FROM AppGrid ORDER BY Sort, ID")));
        s.route("srvsysset/QrySysSet", req -> Reply.rows(db.query(
                "SELECT " + SYSSET_COLUMNS + " FROM SysSet ORDER BY Sort, ID")));
        s.route("srvsysset/QrySysSet_Examine", req -> examine(db));
        s.route("srvdocumentary/QueryBoard", req -> {
            int page = Math.max(1, req.i("currpage", 1));
            int size = Math.max(1, req.i("pagesize", 10));
            return Reply.rows(db.query("SELECT Title, Context, SendDate, SendOP FROM Board"
                    + " ORDER BY SendDate DESC, ID DESC OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                    (page - 1) * size, size));
        });
        for (Map<String, Object> row : db.query("SELECT name FROM WebPage")) {
            s.route("Web/" + row.get("name"), req -> webPage(db, req));
        }
    }

    /**
     * The forms that need approval. Their list filter is the pending filter, and ExamineCount is
     * the number of pending records in the form's table.
     */
    private static Reply examine(Db db) {
        List<Map<String, Object>> rows = db.query("SELECT " + SYSSET_COLUMNS.replace(
                "QueryWhereContion", "ExamineWhereContion AS QueryWhereContion")
                + " FROM SysSet WHERE ExamineFlag=1 ORDER BY Sort, ID");
        for (Map<String, Object> row : rows) {
            // Table name and filter are the server's own settings texts.
            int count = 0;
            try {
                count = ((Number) db.scalar("SELECT COUNT(*) FROM " + row.get("TableName")
                        + " WHERE " + row.get("QueryWhereContion"))).intValue();
            } catch (IllegalStateException e) {
                // The form's data table comes with the forms area; until then the badge shows 0.
                System.err.println("ErpServer: " + e.getMessage());
            }
            row.put("ExamineCount", count);
        }
        return Reply.rows(rows);
    }

    private static Reply webPage(Db db, Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        List<Map<String, Object>> rows = db.query("SELECT Title, Body FROM WebPage WHERE name=?", name);
        if (rows.isEmpty()) {
            return Reply.fail("没有此页面").status(404);
        }
        Map<String, Object> r = rows.get(0);
        String erpid = req.s("erpid");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.get("Title")
                + "</title></head><body><h3>" + r.get("Title") + "</h3>" + r.get("Body")
                + "<p>操作员：" + (erpid == null ? "" : erpid.replace("<", "&lt;")) + "</p></body></html>";
        return Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
