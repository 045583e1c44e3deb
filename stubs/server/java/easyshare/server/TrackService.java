// Replacement for the ERP/login/update/payment servers, written for this project:
// the order tracking area: track types and their flows, the tracked records (list, search,
// head and detail rows), spit codes (缸号) and follow-up steps with their photos.
package easyshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class TrackService {
    /** The Tab03FlollowBean columns of TrackType. */
    private static final String TYPE_COLUMNS = "ID, Name, DSort, Remark, FiledName, FiledType, CaptionName, TableName,"
            + " QueryFiledName, QueryCaptionName, QueryWhereContion, QueryOrderContion, QueryGroupContion, QueryByDate,"
            + " HeadFiledName, HeadFiledType, HeadCaptionName, HeadTableName, DetailFiledName, DetailFiledType,"
            + " DetailCaptionName, DetailTableName, TrackFieldName, FormFlag, FStr2, SpitFlag, SpitName, GDFieldName,"
            + " DtsShowFlag, DtsKey";
    private static final String FLOW_COLUMNS = "ID, Name, FieldName, FieldType, CaptionName";

    private TrackService() {
    }

    static void register(ErpServer s) {
        final Db db = s.db();
        s.route("srvtrack/QryTrackType", req -> {
            String typeId = req.s("tracktypeid");
            boolean one = typeId != null && !typeId.isEmpty();
            List<Map<String, Object>> types = db.query("SELECT " + TYPE_COLUMNS + " FROM TrackType WHERE FormFlag=?"
                    + (one ? " AND ID=?" : "") + " ORDER BY DSort, ID",
                    one ? new Object[]{req.i("formflag", 0), req.i("tracktypeid", 0)} : new Object[]{req.i("formflag", 0)});
            if (one && types.isEmpty()) {
                return Reply.fail("跟单类型不存在");
            }
            List<Map<String, Object>> flows = one ? flows(db, req.i("tracktypeid", 0))
                    : db.query("SELECT " + FLOW_COLUMNS + ", TrackTypeID FROM TrackProcess ORDER BY TrackTypeID, Sort, ID");
            return Reply.rows(types).srdata2(flows);
        });
        s.route("srvtrack/QryTrackFormSearch2", req -> search(db, req, true));
        s.route("srvtrack/QryTrackFormSearch", req -> search(db, req, false));
        s.route("srvtrack/QryTrackFormData", req -> formData(db, req));
        s.route("srvtrack/QryTrackDts", req -> {
            List<Map<String, Object>> rows = db.query("SELECT d.ID, d.SpitCode, p.Name, d.FormDate, d.MakeOPName,"
                    + " d.FieldName, d.FieldType, p.CaptionName, d.FieldValue FROM TrackDts d"
                    + " LEFT JOIN TrackProcess p ON p.ID=d.ProcessID WHERE d.TrackTypeID=? AND d.PID=? ORDER BY d.ID",
                    req.i("tracktypeid", 0), req.i("pid", 0));
            for (Map<String, Object> row : rows) {
                putFields(row);
            }
            return Reply.ok().srd(rows);
        });
        s.route("srvtrack/QryTrackType_Dts", req -> {
            List<Map<String, Object>> rows = db.query("SELECT d.ID, d.m1, d.FormDate, d.MakeOPName, d.FieldName,"
                    + " d.FieldType, p.CaptionName, d.SpitCode, d.ProcessID, d.FieldValue FROM TrackDts d"
                    + " LEFT JOIN TrackProcess p ON p.ID=d.ProcessID WHERE d.ID=?", req.i("trackdtsid", 0));
            if (rows.isEmpty()) {
                return Reply.fail("跟单明细不存在");
            }
            putFields(rows.get(0));
            if (rows.get(0).get("m1") == null) {
                rows.get(0).put("m1", "");
            }
            return Reply.ok().srd(rows)
                    .srdata2(db.query("SELECT " + FLOW_COLUMNS + ", TrackTypeID FROM TrackProcess WHERE TrackTypeID=?"
                            + " ORDER BY Sort, ID", req.i("tracktypeid", 0)))
                    .srdata3(db.query("SELECT SpitCode FROM TrackSpit WHERE TrackTypeID=? AND PID=? ORDER BY ID",
                            req.i("tracktypeid", 0), req.i("trackid", 0)));
        });
        s.route("srvtrack/AddTrackSpit", req -> {
            String code = req.s("spitcode") == null ? "" : req.s("spitcode").trim();
            if (code.isEmpty()) {
                return Reply.fail("缸号不能为空");
            }
            Object n = db.scalar("SELECT COUNT(*) FROM TrackSpit WHERE TrackTypeID=? AND PID=? AND SpitCode=?",
                    req.i("tracktypeid", 0), req.i("pid", 0), code);
            if (((Number) n).intValue() > 0) {
                return Reply.fail("缸号已存在");
            }
            db.insert("INSERT INTO TrackSpit(TrackTypeID, PID, SpitCode) VALUES(?,?,?)",
                    req.i("tracktypeid", 0), req.i("pid", 0), code);
            return Reply.ok();
        });
        s.route("srvtrack/SetImageTrackDts", req -> saveStep(db, req));
        s.route("srvtrack/DelTrackDts", req -> {
            Object m1 = db.scalar("SELECT m1 FROM TrackDts WHERE ID=?", req.i("p_ID", 0));
            if (db.update("DELETE FROM TrackDts WHERE ID=?", req.i("p_ID", 0)) == 0) {
                return Reply.fail("跟单明细不存在");
            }
            deleteImages(db, m1);
            return Reply.ok();
        });
    }

    private static List<Map<String, Object>> flows(Db db, int typeId) {
        return db.query("SELECT " + FLOW_COLUMNS + " FROM TrackProcess WHERE TrackTypeID=? ORDER BY Sort, ID", typeId);
    }

    /**
     * The record list: the column list, table and condition texts come from the server's own
     * TrackType row as the app sends them back. Rows by key descending: the first page, only the
     * rows newer than maxID (pull-down), or the next page below minID (pull-up). Search2 shows a
     * clerk only the records he follows (GDFieldName = erpOPID).
     */
    private static Reply search(Db db, Req req, boolean own) {
        String key = blank(req.s("idname")) ? "ID" : req.s("idname");
        StringBuilder sql = new StringBuilder("SELECT " + req.s("p_FileName") + " FROM " + req.s("p_TableName")
                + " WHERE (" + (blank(req.s("p_WhereStr")) ? "1=1" : req.s("p_WhereStr")) + ")");
        List<Object> params = new ArrayList<>();
        if (own && !blank(req.s("GDFieldName"))) {
            sql.append(" AND ").append(req.s("GDFieldName")).append("=?");
            params.add(req.s("erpOPID"));
        }
        if (!blank(req.s("search")) && !blank(req.s("queryFieldName"))) {
            StringBuilder or = new StringBuilder();
            for (String col : req.s("queryFieldName").split(",")) {
                or.append(or.length() == 0 ? "" : " OR ").append(col).append(" LIKE ?");
                params.add("%" + req.s("search") + "%");
            }
            sql.append(" AND (").append(or).append(")");
        }
        int page = req.i("pagenum", 0);
        if (page == 0 && req.i("maxID", 0) > 0) {
            sql.append(" AND ").append(key).append(">?");
            params.add(req.i("maxID", 0));
        } else if (page > 0) {
            sql.append(" AND ").append(key).append("<?");
            params.add(req.i("minID", 0));
        }
        if (!blank(req.s("p_GroupStr"))) {
            sql.append(" GROUP BY ").append(req.s("p_GroupStr"));
        }
        sql.append(" ORDER BY ").append(blank(req.s("p_OrderStr")) ? key + " DESC" : req.s("p_OrderStr"));
        sql.append(" OFFSET 0 ROWS FETCH NEXT ? ROWS ONLY");
        params.add(Math.max(1, req.i("countPerPage", 10)));
        List<Map<String, Object>> rows;
        try {
            rows = db.query(sql.toString(), params.toArray());
        } catch (IllegalStateException e) {
            return Reply.fail("查询条件错误");
        }
        Map<String, Object> type = type(db, req.i("tracktypeid", 0));
        for (Map<String, Object> row : rows) {
            List<String> entries = new ArrayList<>();
            if (type != null) {
                for (Map<String, Object> dts : db.query("SELECT ID FROM " + type.get("DetailTableName") + " WHERE "
                        + type.get("TrackFieldName") + "=? ORDER BY ID", row.get("ID"))) {
                    entries.addAll(spitEntries(db, (Integer) type.get("ID"), ((Number) dts.get("ID")).intValue(), null));
                }
            }
            row.put("processIDArr", String.join("&", entries));
        }
        return Reply.rows(rows);
    }

    /** A record's head row, its detail rows with their spit codes and states, and the type's flows. */
    private static Reply formData(Db db, Req req) {
        int typeId = req.i("p_trackTypeID", 0);
        Map<String, Object> type = type(db, typeId);
        if (type == null) {
            return Reply.fail("跟单类型不存在");
        }
        String key = blank((String) type.get("FStr2")) ? "ID" : (String) type.get("FStr2");
        List<Map<String, Object>> head = db.query("SELECT " + req.s("p_headFiledName") + " FROM "
                + req.s("p_headTableName") + " WHERE " + key + "=?", req.i("p_ID", 0));
        if (head.isEmpty()) {
            return Reply.fail("单据不存在");
        }
        List<Map<String, Object>> dts = db.query("SELECT ID, " + req.s("p_detailFiledName") + " FROM "
                + req.s("p_detailTableName") + " WHERE " + req.s("p_trackFieldName") + "=? ORDER BY ID",
                req.i("p_ID", 0));
        for (Map<String, Object> row : dts) {
            List<String> states = new ArrayList<>();
            row.put("processIDArr", String.join("&", spitEntries(db, typeId, ((Number) row.get("ID")).intValue(), states)));
            row.put("nowProcessName", String.join("$", states));
        }
        return Reply.rows(head).srd(dts).srdata2(flows(db, typeId));
    }

    /**
     * One entry per spit code of a detail row: "<spit>,<step>,<step>" where each step is the
     * 1-based place of a flow with a recorded step in the type's flow list. states gets each
     * spit code's latest flow name (or 未开始).
     */
    private static List<String> spitEntries(Db db, int typeId, int pid, List<String> states) {
        List<Map<String, Object>> flows = flows(db, typeId);
        List<String> entries = new ArrayList<>();
        for (Map<String, Object> spit : db.query("SELECT SpitCode FROM TrackSpit WHERE TrackTypeID=? AND PID=? ORDER BY ID",
                typeId, pid)) {
            StringBuilder entry = new StringBuilder((String) spit.get("SpitCode"));
            List<Map<String, Object>> steps = db.query("SELECT ProcessID FROM TrackDts WHERE TrackTypeID=? AND PID=?"
                    + " AND SpitCode=? ORDER BY FormDate, ID", typeId, pid, spit.get("SpitCode"));
            List<Object> done = new ArrayList<>();
            for (Map<String, Object> step : steps) {
                done.add(step.get("ProcessID"));
            }
            String state = "未开始";
            for (int i = 0; i < flows.size(); i++) {
                if (done.contains(flows.get(i).get("ID"))) {
                    entry.append(',').append(i + 1);
                }
            }
            if (!steps.isEmpty()) {
                Object last = steps.get(steps.size() - 1).get("ProcessID");
                for (Map<String, Object> flow : flows) {
                    if (flow.get("ID").equals(last)) {
                        state = (String) flow.get("Name");
                    }
                }
            }
            entries.add(entry.toString());
            if (states != null) {
                states.add(state);
            }
        }
        return entries;
    }

    /**
     * Adds (trackdtsid "") or replaces a follow-up step: value is "FormDate$MakeOPName$v1$...$vN"
     * for the fields in fieldName; images are the step's photos (Base64 PNG), stored as
     * trackdts_<ID>_<n>.png and served at .../Image/<name>.
     */
    private static Reply saveStep(Db db, Req req) {
        if (req.i("proid", 0) == 0) {
            return Reply.fail("请先选择流程");
        }
        String[] parts = (req.s("value") == null ? "" : req.s("value")).split("\\$", -1);
        if (parts.length < 2) {
            return Reply.fail("内容格式错误");
        }
        Timestamp date;
        try {
            date = parts[0].isEmpty() ? null : Timestamp.valueOf(parts[0].trim() + " 00:00:00");
        } catch (IllegalArgumentException e) {
            return Reply.fail("日期格式错误");
        }
        List<String> values = new ArrayList<>();
        for (int i = 2; i < parts.length; i++) {
            values.add(parts[i]);
        }
        String fieldValue = String.join("$", values);
        long id;
        if (blank(req.s("trackdtsid"))) {
            id = db.insert("INSERT INTO TrackDts(TrackTypeID, PID, ProcessID, SpitCode, FormDate, MakeOPName, FieldName,"
                    + " FieldType, FieldValue, FilePath) VALUES(?,?,?,?,?,?,?,?,?,?)",
                    req.i("tracktypeid", 0), req.i("trackid", 0), req.i("proid", 0), req.s("spitcode"), date, parts[1],
                    req.s("fieldName"), req.s("fieldType"), fieldValue, req.s("filepath"));
        } else {
            id = req.i("trackdtsid", 0);
            Object m1 = db.scalar("SELECT m1 FROM TrackDts WHERE ID=?", id);
            if (db.update("UPDATE TrackDts SET TrackTypeID=?, ProcessID=?, SpitCode=?, FormDate=?, MakeOPName=?,"
                    + " FieldName=?, FieldType=?, FieldValue=?, FilePath=? WHERE ID=?",
                    req.i("tracktypeid", 0), req.i("proid", 0), req.s("spitcode"), date, parts[1], req.s("fieldName"),
                    req.s("fieldType"), fieldValue, req.s("filepath"), id) == 0) {
                return Reply.fail("跟单明细不存在");
            }
            deleteImages(db, m1);
        }
        List<String> names = new ArrayList<>();
        JsonElement images = req.body.get("images");
        if (images != null && images.isJsonArray()) {
            JsonArray array = images.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                String name = "trackdts_" + id + "_" + i + ".png";
                db.saveImage(name, Base64.getMimeDecoder().decode(array.get(i).getAsString()));
                names.add(name);
            }
        }
        db.update("UPDATE TrackDts SET m1=? WHERE ID=?", String.join(",", names), id);
        return Reply.ok();
    }

    private static void deleteImages(Db db, Object m1) {
        if (m1 != null && !m1.toString().isEmpty()) {
            for (String name : m1.toString().split(",")) {
                db.update("DELETE FROM Images WHERE name=?", name);
            }
        }
    }

    /** Puts each stored field value under its field name (dates as "yyyy-MM-dd HH:mm:ss"). */
    private static void putFields(Map<String, Object> row) {
        Object value = row.remove("FieldValue");
        if (row.get("FieldName") == null) {
            return;
        }
        String[] names = row.get("FieldName").toString().split(",");
        String[] types = row.get("FieldType") == null ? new String[0] : row.get("FieldType").toString().split(",");
        String[] values = value == null ? new String[0] : value.toString().split("\\$", -1);
        for (int i = 0; i < names.length; i++) {
            String v = i < values.length ? values[i] : "";
            if (i < types.length && "d".equals(types[i]) && v.length() == 10) {
                v = v + " 00:00:00";
            }
            row.put(names[i], v);
        }
    }

    private static Map<String, Object> type(Db db, int id) {
        List<Map<String, Object>> rows = db.query("SELECT ID, DetailTableName, TrackFieldName, FStr2 FROM TrackType WHERE ID=?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
