// Replacement for the ERP/login/update/payment servers, written for this project:
// the forms (pending approvals, queries, record detail, approve/refuse, files, settings) area.
// Column lists, table names and where/order/group texts are the SysSet settings texts the app
// was sent (QrySysSet / QrySysSet_Examine) and sends back; values go in as parameters.
package easyshare.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class FormService {
    private FormService() {
    }

    static void register(ErpServer s) {
        final Db db = s.db();
        s.route("srvcreateform/QryCreateForm", req -> list(db, req, true, null));
        s.route("srvcreateform/QryCreateForm_Examine", req -> list(db, req, true, examineWhere(db, req)));
        s.route("srvcreateform/QryCreateFormSearch", req -> list(db, req, false, null));
        s.route("srvcreateform/QryCreateForm_ExamineSearch", req -> list(db, req, false, null));
        s.route("srvcreateform/QryCreateFormData", req -> formData(db, req));
        s.route("srvcreateform/UpdateExamineinfo", req -> examine(db, req));
        s.route("srvcreateform/UpdateExamine", req -> examine(db, req));
        s.route("srvcreateform/QryFile", req -> Reply.rows(db.query(
                "SELECT ID, FileName FROM FormFile WHERE WinListID=? AND FormID=? ORDER BY ID",
                req.i("winlistid", 0), req.i("id", 0))));
    }

    /**
     * A page of a form's records, newest ID first. The record list (prepend) asks with pagenum 0
     * and maxID for the rows newer than its first row; every list asks with pagenum &gt; 0 and
     * minID for the rows after its last row. The quick search (search, queryFieldName) matches
     * the typed text against each query field.
     */
    private static Reply list(Db db, Req req, boolean newerOnPull, String extraWhere) {
        List<Object> params = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(req.s("p_FileName"))
                .append(" FROM ").append(req.s("p_TableName"))
                .append(" WHERE (").append(text(req.s("p_WhereStr"), "1=1")).append(")");
        if (extraWhere != null) {
            sql.append(" AND (").append(extraWhere).append(")");
        }
        String search = req.s("search");
        String fields = text(req.s("queryFieldName"), "");
        if (search != null && !search.isEmpty() && !fields.isEmpty()) {
            StringBuilder or = new StringBuilder();
            for (String f : fields.split(",")) {
                or.append(or.length() == 0 ? "" : " OR ").append(f.trim()).append(" LIKE ?");
                params.add("%" + search + "%");
            }
            sql.append(" AND (").append(or).append(")");
        }
        int pagenum = req.i("pagenum", 0);
        int maxID = req.i("maxID", 0);
        int minID = req.i("minID", 0);
        if (pagenum == 0 && maxID > 0 && newerOnPull) {
            sql.append(" AND ID > ?");
            params.add(maxID);
        } else if (pagenum > 0 && minID > 0) {
            sql.append(" AND ID < ?");
            params.add(minID);
        }
        String group = text(req.s("p_GroupStr"), "");
        if (!group.isEmpty()) {
            sql.append(" GROUP BY ").append(group);
        }
        sql.append(" ORDER BY ").append(text(req.s("p_OrderStr"), "ID DESC"))
                .append(" OFFSET 0 ROWS FETCH NEXT ? ROWS ONLY");
        params.add(Math.max(1, req.i("countPerPage", 10)));
        return Reply.rows(db.query(sql.toString(), params.toArray()));
    }

    /** The pending filter of the form setting p_createid (its ExamineWhereContion), or null. */
    private static String examineWhere(Db db, Req req) {
        Object where = db.scalar("SELECT ExamineWhereContion FROM SysSet WHERE ID=?", req.i("p_createid", 0));
        return where == null ? null : text(where.toString(), null);
    }

    /** Head row (srdata), detail rows (srd, linked by PID) and the detail sums (srdata2) of one record. */
    private static Reply formData(Db db, Req req) {
        int id = req.i("p_ID", 0);
        List<Map<String, Object>> head = db.query("SELECT " + req.s("p_headFiledName") + " FROM "
                + req.s("p_headTableName") + " WHERE ID=?", id);
        if (head.isEmpty()) {
            return Reply.fail("单据不存在");
        }
        String detailFields = text(req.s("p_detailFiledName"), "");
        String detailTable = text(req.s("p_detailTableName"), "");
        List<Map<String, Object>> detail = Collections.emptyList();
        List<Map<String, Object>> sums = Collections.emptyList();
        if (!detailFields.isEmpty() && !detailTable.isEmpty()) {
            detail = db.query("SELECT " + detailFields + " FROM " + detailTable + " WHERE PID=? ORDER BY ID", id);
            String sumFields = text(req.s("p_sumFieldName"), "");
            if (!sumFields.isEmpty()) {
                StringBuilder sel = new StringBuilder();
                for (String f : sumFields.split(",")) {
                    sel.append(sel.length() == 0 ? "" : ", ").append("SUM(").append(f.trim()).append(") AS ")
                            .append(f.trim());
                }
                sums = db.query("SELECT " + sel + " FROM " + detailTable + " WHERE PID=?", id);
            }
        }
        return Reply.rows(head).srd(detail).srdata2(sums);
    }

    /**
     * Approve (UpdateExamineinfo: also the examiner and date columns) or refuse (UpdateExamine):
     * sets the state column of the form setting p_createid to p_Value, for a pending record only.
     */
    private static Reply examine(Db db, Req req) {
        List<Map<String, Object>> set = db.query("SELECT StateFiledName, ExamineWhereContion FROM SysSet WHERE ID=?",
                req.i("p_createid", 0));
        if (set.isEmpty()) {
            return Reply.fail("表单设置不存在");
        }
        List<Object> params = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ").append(req.s("p_TableName"))
                .append(" SET ").append(set.get(0).get("StateFiledName")).append("=?");
        params.add(req.i("p_Value", 0));
        String opField = text(req.s("p_ExamineOPFiledName"), "");
        if (!opField.isEmpty()) {
            sql.append(", ").append(opField).append("=?");
            params.add(req.s("p_erpopid"));
        }
        String dateField = text(req.s("p_ExamineDateFiledName"), "");
        if (!dateField.isEmpty()) {
            sql.append(", ").append(dateField).append("=CURRENT_TIMESTAMP");
        }
        sql.append(" WHERE ID=? AND (").append(text((String) set.get(0).get("ExamineWhereContion"), "1=1")).append(")");
        params.add(req.i("p_ID", 0));
        if (db.update(sql.toString(), params.toArray()) == 0) {
            return Reply.fail("单据不是待审核状态");
        }
        return Reply.ok();
    }

    /** A settings text, or dflt when it is absent, empty or the text "null". */
    private static String text(String s, String dflt) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim()) ? dflt : s;
    }
}
