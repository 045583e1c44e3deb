// Replacement for the ERP/login/update/payment servers, written for this project:
// the sales charts area (monthly totals of a year, shares per key over a date range).
package easyshare.server;

final class ChartService {
    private ChartService() {
    }

    static void register(ErpServer s) {
        final Db db = s.db();
        s.route("srvchart/QryChart_M", req -> monthly(db, req));
        s.route("srvchart/QryPieChart", req -> pie(db, req));
    }

    /**
     * The twelve monthly totals of p_Year (a month without sales as 0) as MonthInt/TAmount, in
     * month order; no rows for a year without sales. The value, table, date and where texts are
     * the app grid row's own settings, sent back by the app.
     */
    private static Reply monthly(Db db, Req req) {
        String date = req.s("p_DataFiledName");
        String from = " FROM " + req.s("p_TableFiledName") + " WHERE (" + req.s("p_WhereStr") + ")"
                + " AND YEAR(" + date + ")=?";
        int year = req.i("p_Year", 0);
        return Reply.rows(db.query("SELECT m.X AS MonthInt, COALESCE((SELECT SUM(" + req.s("p_ValueFiledName") + ")"
                + from + " AND MONTH(" + date + ")=m.X), 0) AS TAmount FROM SYSTEM_RANGE(1, 12) m"
                + " WHERE EXISTS(SELECT 1" + from + ") ORDER BY m.X", year, year));
    }

    /**
     * The share (per cent of the range's total, two decimals) of the p_TopCount largest keys over
     * orderDateS..orderDateE (whole days), largest first. Rows are grouped by p_KeyFiledName2; the
     * label is p_KeyFiledName read from p_KeyTableName and comes back under that name.
     */
    private static Reply pie(Db db, Req req) {
        String table = req.s("p_TableFiledName");
        String date = req.s("p_DataFiledName");
        String value = req.s("p_ValueFiledName");
        String key = req.s("p_KeyFiledName");
        String key2 = req.s("p_KeyFiledName2");
        String from = " FROM " + table + " WHERE (" + req.s("p_WhereStr") + ") AND " + date + ">=CAST(? AS DATE)"
                + " AND " + date + "<DATEADD(DAY, 1, CAST(? AS DATE))";
        String s = req.s("orderDateS");
        String e = req.s("orderDateE");
        return Reply.rows(db.query("SELECT (SELECT TOP 1 k." + key + " FROM " + req.s("p_KeyTableName") + " k"
                + " WHERE k." + key2 + "=" + table + "." + key2 + ") AS \"" + key + "\","
                + " ROUND(SUM(" + value + ") * 100 / (SELECT SUM(" + value + ")" + from + "), 2) AS per"
                + from + " GROUP BY " + table + "." + key2 + " ORDER BY SUM(" + value + ") DESC"
                + " OFFSET 0 ROWS FETCH NEXT ? ROWS ONLY", s, e, s, e, req.i("p_TopCount", 0)));
    }
}
