// Replacement for the ERP/login/update/payment servers, written for this project:
// the login server (check login, login record, change password) and the update server
// (version files and the APK download).
package easyshare.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LoginService {
    private LoginService() {
    }

    static void register(final ErpServer s) {
        final Db db = s.db();
        s.route("srvlogin/CheckLogin", req -> checkLogin(db, req));
        s.route("srvlogin/InsertLoginTable", req -> {
            db.insert("INSERT INTO LoginLog(vcode, ucode, uname, version, device, devicetokenid) VALUES(?,?,?,?,?,?)",
                    req.s("ptvCompid"), req.s("ptuid"), req.s("ptuname"), req.s("ptvversion"),
                    req.s("device"), req.s("devicetokenid"));
            return Reply.ok();
        });
        s.route("srvlogin/UpdatePassword", req -> updatePassword(db, req));
        // Update files and downloads are GET routes keyed by the file name.
        for (Map<String, Object> row : db.query("SELECT name FROM AppUpdate")) {
            s.route((String) row.get("name"), req -> updateXml(db, req));
        }
        for (Map<String, Object> row : db.query("SELECT name FROM Download")) {
            s.route((String) row.get("name"), req -> download(db, req));
        }
    }

    private static Reply checkLogin(Db db, Req req) {
        List<Map<String, Object>> company = db.query("SELECT * FROM Company WHERE UPPER(vcode)=UPPER(?)",
                req.s("ptvid"));
        if (company.isEmpty()) {
            return rejected("公司别不存在");
        }
        Map<String, Object> c = company.get(0);
        List<Map<String, Object>> users = db.query("SELECT * FROM Users WHERE vid=? AND ucode=?",
                c.get("vid"), req.s("ptuid"));
        if (users.isEmpty()) {
            return rejected("用户名不存在");
        }
        Map<String, Object> u = users.get(0);
        if (!String.valueOf(u.get("password")).equals(req.s("ptupassword"))) {
            return rejected("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Object last = u.get("lastlogintime");
        db.update("UPDATE Users SET token=?, lastlogintime=CURRENT_TIMESTAMP WHERE uid=?", token, u.get("uid"));
        if (last == null) {
            last = db.scalar("SELECT lastlogintime FROM Users WHERE uid=?", u.get("uid"));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("flag", 1);
        bean.put("vid", c.get("vid"));
        bean.put("token", token);
        bean.put("info", "登录成功");
        bean.put("vcode", c.get("vcode"));
        bean.put("vname", c.get("vname"));
        bean.put("erpserver", c.get("erpserver"));
        bean.put("erpinserver", c.get("erpinserver"));
        bean.put("erpvirdir", c.get("erpvirdir"));
        bean.put("uid", u.get("uid"));
        bean.put("ucode", u.get("ucode"));
        bean.put("uname", u.get("uname"));
        bean.put("erpopid", u.get("erpopid"));
        bean.put("lastlogintime", last);
        bean.put("manageflag", u.get("manageflag"));
        bean.put("version", c.get("version"));
        bean.put("LocalPath", c.get("LocalPath"));
        bean.put("NetPath", c.get("NetPath"));
        return Reply.ok().srdataObject(bean);
    }

    /** A refused login: srf 1 with flag 0, and the text the login screen shows. */
    private static Reply rejected(String info) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("flag", 0);
        bean.put("info", info);
        return Reply.ok().srm(info).srdataObject(bean);
    }

    private static Reply updatePassword(Db db, Req req) {
        String newPassword = req.s("ptvnewpassword");
        if (newPassword == null || newPassword.isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        int n = db.update("UPDATE Users SET password=? WHERE ucode=? AND password=?"
                        + " AND vid=(SELECT vid FROM Company WHERE UPPER(vcode)=UPPER(?))",
                newPassword, req.s("ptuid"), req.s("ptvpassword"), req.s("ptvCompid"));
        return n > 0 ? Reply.ok().srm("修改成功") : Reply.fail("原密码错误");
    }

    private static Reply updateXml(Db db, Req req) {
        String name = last(req.path);
        List<Map<String, Object>> rows = db.query(
                "SELECT versionCode, versionName, downloadUrl, updateLog FROM AppUpdate WHERE name=?", name);
        if (rows.isEmpty()) {
            return Reply.fail("没有此文件").status(404);
        }
        Map<String, Object> r = rows.get(0);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<update>");
        for (String k : new String[]{"versionCode", "versionName", "downloadUrl", "updateLog"}) {
            Object v = r.get(k);
            xml.append('<').append(k).append('>').append(escape(v == null ? "" : v.toString()))
                    .append("</").append(k).append('>');
        }
        xml.append("</update>\n");
        return Reply.bytes(xml.toString().getBytes(StandardCharsets.UTF_8), "text/xml; charset=utf-8");
    }

    private static Reply download(Db db, Req req) {
        String name = last(req.path);
        byte[] data = db.bytes("SELECT data FROM Download WHERE name=?", name);
        if (data == null) {
            return Reply.fail("没有此文件").status(404);
        }
        Object type = db.scalar("SELECT contentType FROM Download WHERE name=?", name);
        return Reply.bytes(data, type == null ? "application/octet-stream" : type.toString());
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
