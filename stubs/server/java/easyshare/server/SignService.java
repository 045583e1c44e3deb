// Replacement for the ERP/login/update/payment servers, written for this project:
// the sign-in and attendance area.
package easyshare.server;

import java.util.List;
import java.util.Map;

final class SignService {
    /** The SignBean columns of a sign record. */
    private static final String SIGN_COLUMNS = "SELECT ID, SignDate, UserID, UserName, UpFlag, UpDate1, UpAddress,"
            + " DownFlag, DownDate, DownAddress, Remark, Longitude, Latitude, Longitude2, Latitude2 FROM Sign";
    private static final String OTHER_COLUMNS = "SELECT ID, ReportDate, Remark, Address FROM SignOther"
            + " WHERE SignID=? ORDER BY ReportDate, ID";

    private SignService() {
    }

    static void register(final ErpServer s) {
        final Db db = s.db();
        s.route("srvsign/QrySign", req -> qrySign(db, req));
        s.route("srvsign/SignAction", req -> signAction(db, req));
        s.route("srvsign/OtherSignAction", req -> {
            if (record(db, req.s("id")).isEmpty()) {
                return Reply.fail("签到记录不存在");
            }
            db.insert("INSERT INTO SignOther(SignID, ReportDate, Remark, Address, Longitude, Latitude)"
                            + " VALUES(?, LOCALTIMESTAMP, ?, ?, ?, ?)",
                    req.i("id", 0), req.s("remark"), req.s("address"), req.s("longitude"), req.s("latitude"));
            return Reply.ok();
        });
        s.route("srvsign/QrySignByUID", req -> Reply.rows(db.query(
                SIGN_COLUMNS + " WHERE UserID=? ORDER BY SignDate DESC", req.s("uid"))));
        s.route("srvsign/QrySignByID", req -> {
            List<Map<String, Object>> rows = record(db, req.s("id"));
            if (rows.isEmpty()) {
                return Reply.fail("签到记录不存在");
            }
            return Reply.rows(rows).srdata2(db.query(OTHER_COLUMNS, rows.get(0).get("ID")));
        });
        s.route("srvsign/QrySignMain", req -> Reply.rows(db.query(
                "SELECT DISTINCT SignDate FROM Sign ORDER BY SignDate DESC"))
                .srdata2(db.query("SELECT UserID, MAX(UserName) AS uname FROM Sign GROUP BY UserID ORDER BY UserID")));
        s.route("srvsign/QrySignByDate", req -> Reply.rows(db.query(
                SIGN_COLUMNS + " WHERE SignDate=CAST(? AS DATE) ORDER BY UserID", req.s("date"))));
        s.route("srvsign/QrySignByUserid", req -> Reply.rows(db.query(
                SIGN_COLUMNS + " WHERE UserID=? ORDER BY SignDate DESC", req.s("uid"))));
    }

    private static List<Map<String, Object>> record(Db db, String id) {
        return db.query(SIGN_COLUMNS + " WHERE ID=?", id);
    }

    /** Today's record of the user (made when missing) and its other signs. */
    private static Reply qrySign(Db db, Req req) {
        String uid = req.s("uid");
        if (uid == null) {
            return Reply.fail("缺少用户");
        }
        String today = SIGN_COLUMNS + " WHERE UserID=? AND SignDate=CURRENT_DATE";
        List<Map<String, Object>> rows = db.query(today, uid);
        if (rows.isEmpty()) {
            db.update("MERGE INTO Sign(SignDate, UserID, UserName) KEY(UserID, SignDate) VALUES(CURRENT_DATE, ?, ?)",
                    uid, req.s("uname"));
            rows = db.query(today, uid);
        }
        return Reply.rows(rows).srdata2(db.query(OTHER_COLUMNS, rows.get(0).get("ID")));
    }

    /** type "1" signs in (上班), "2" signs out (下班). */
    private static Reply signAction(Db db, Req req) {
        String set;
        if ("1".equals(req.s("type"))) {
            set = "UpFlag=1, UpDate1=LOCALTIMESTAMP, UpAddress=?, Longitude=?, Latitude=?";
        } else if ("2".equals(req.s("type"))) {
            set = "DownFlag=1, DownDate=LOCALTIMESTAMP, DownAddress=?, Longitude2=?, Latitude2=?";
        } else {
            return Reply.fail("签到类型错误");
        }
        int n = db.update("UPDATE Sign SET " + set + " WHERE ID=?",
                req.s("address"), req.s("longitude"), req.s("latitude"), req.s("id"));
        return n == 0 ? Reply.fail("签到记录不存在") : Reply.ok();
    }
}
