// Replacement for the ERP/login/update/payment servers, written for this project:
// the me tab area: ERP parameters (settings screen) and the payment signing service, which
// signs the order fields it is sent with the partner's key. It only signs: no payment is made
// or recorded here. (Password change, update files and downloads are in LoginService.)
package easyshare.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeService {
    /** The order fields the app sends, in the order the app's order string lists them. */
    private static final String[] ORDER_FIELDS = {"out_trade_no", "subject", "body", "total_fee",
            "notify_url", "service", "payment_type"};
    private static KeyPair partnerKey;

    private MeService() {
    }

    static void register(ErpServer s) {
        final Db db = s.db();
        s.route("srvcreateform/QryParameter", req -> {
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map<String, Object> p : db.query("SELECT FieldName, FieldValue FROM Parameter ORDER BY FieldName")) {
                row.put((String) p.get("FieldName"), p.get("FieldValue"));
            }
            return Reply.rows(Collections.singletonList(row));
        });
        s.route("srvcreateform/SetParameter", req -> {
            int n = db.update("UPDATE Parameter SET FieldValue=? WHERE FieldName=?",
                    req.s("p_Value"), req.s("p_FieldName"));
            return n > 0 ? Reply.ok().srm("修改成功") : Reply.fail("参数不存在");
        });
        s.route("alipay/sign", req -> sign(db, req));
    }

    /**
     * Answers {"success":true,"body":{partner, seller_id, the order fields, _input_charset,
     * it_b_pay, show_url, sign, sign_type}}, where sign covers the order text the app builds from
     * the same fields (key="value" pairs joined by &amp;, empty ones left out).
     */
    private static Reply sign(Db db, Req req) throws GeneralSecurityException {
        if (isEmpty(req.s("out_trade_no")) || isEmpty(req.s("total_fee"))) {
            return failure(1, "订单号和金额不能为空");
        }
        List<Map<String, Object>> partners = db.query(
                "SELECT partner, seller_id, input_charset, show_url, sign_type FROM AlipayPartner");
        if (partners.isEmpty()) {
            return failure(2, "没有签约账户");
        }
        Map<String, Object> p = partners.get(0);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("partner", p.get("partner"));
        order.put("seller_id", p.get("seller_id"));
        for (String k : ORDER_FIELDS) {
            order.put(k, req.s(k));
        }
        order.put("_input_charset", p.get("input_charset"));
        order.put("it_b_pay", req.s("it_b_pay"));
        order.put("show_url", p.get("show_url"));
        StringBuilder text = new StringBuilder();
        Map<String, Object> body = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : order.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().toString();
            boolean always = "partner".equals(e.getKey()) || "seller_id".equals(e.getKey());
            if (always || !v.isEmpty()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append("=\"").append(v).append('"');
                body.put(e.getKey(), v);
            }
        }
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(partnerKey().getPrivate());
        signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
        body.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
        body.put("sign_type", p.get("sign_type"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("body", body);
        return Reply.raw(reply);
    }

    /** The partner's key pair, made once per run (no key is kept in the tree). */
    static synchronized KeyPair partnerKey() throws GeneralSecurityException {
        if (partnerKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            partnerKey = g.generateKeyPair();
        }
        return partnerKey;
    }

    private static Reply failure(int errorId, String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", false);
        reply.put("errorId", errorId);
        reply.put("error", error);
        return Reply.raw(reply);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
