// Replacement for the ERP/login/update/payment servers, written for this project:
// one request as a handler sees it (the path and the flat JSON body the app posts).
package easyshare.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Req {
    /** The decoded URI path, e.g. "/htapppt/srvlogin/CheckLogin". */
    public final String path;
    /** The request's JSON object; GET query parameters are added to it as strings. */
    public final JsonObject body;

    public Req(String path, JsonObject body) {
        this.path = path;
        this.body = body == null ? new JsonObject() : body;
    }

    /** The value of key as a string, or null when absent or JSON null. */
    public String s(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    /** The value of key as an int (a number or a numeric string), or dflt. */
    public int i(String key, int dflt) {
        String v = s(key);
        if (v == null) {
            return dflt;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException ex) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException ex2) {
                return dflt;
            }
        }
    }
}
