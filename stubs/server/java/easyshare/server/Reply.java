// Replacement for the ERP/login/update/payment servers, written for this project:
// a reply in the envelope the app's DataTransfer reads, a plain JSON reply (payment path)
// or raw bytes (update file, downloads, images).
package easyshare.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    /** Inner JSON: nulls kept, no HTML escaping, dates as "yyyy-MM-dd HH:mm:ss", bytes as Base64. */
    static final Gson INNER = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) ->
                    new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d)))
            .registerTypeHierarchyAdapter(byte[].class, (JsonSerializer<byte[]>) (b, t, c) ->
                    new JsonPrimitive(Base64.getEncoder().encodeToString(b)))
            .create();
    /** Outer string literal: compact, no HTML escaping. */
    private static final Gson OUTER = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";

    private final Map<String, Object> envelope;
    private final Object raw;
    private final byte[] bytes;
    private final String contentType;
    private int status = 200;

    private Reply(Map<String, Object> envelope, Object raw, byte[] bytes, String contentType) {
        this.envelope = envelope;
        this.raw = raw;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    private static Reply envelope(int srf, String srm) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("srf", srf);
        m.put("srm", srm == null ? "" : srm);
        return new Reply(m, null, null, JSON);
    }

    /** srf 1. */
    public static Reply ok() {
        return envelope(1, "");
    }

    /** srf 0 with the message the app shows. */
    public static Reply fail(String srm) {
        return envelope(0, srm);
    }

    /** srf 1 with srdata = rows. */
    public static Reply rows(List<Map<String, Object>> rows) {
        return ok().put("srdata", rows);
    }

    /** Plain JSON (not wrapped), as the payment path's DataTransfer2 reads it. */
    public static Reply raw(Object json) {
        return new Reply(null, json, null, JSON);
    }

    /** Raw bytes with a content type (files, images). */
    public static Reply bytes(byte[] data, String contentType) {
        return new Reply(null, null, data, contentType);
    }

    public Reply srm(String srm) {
        return put("srm", srm == null ? "" : srm);
    }

    public Reply srd(List<Map<String, Object>> rows) {
        return put("srd", rows);
    }

    public Reply srdata2(List<Map<String, Object>> rows) {
        return put("srdata2", rows);
    }

    public Reply srdata3(List<Map<String, Object>> rows) {
        return put("srdata3", rows);
    }

    /** srdata as one object (the login reply). */
    public Reply srdataObject(Map<String, Object> object) {
        return put("srdata", object);
    }

    /** The HTTP status to send (200 unless set). */
    public Reply status(int status) {
        this.status = status;
        return this;
    }

    private Reply put(String key, Object value) {
        if (envelope == null) {
            throw new IllegalStateException("not an envelope reply");
        }
        envelope.put(key, value);
        return this;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    /** The inner JSON object text of an envelope reply (what the app has after unwrapping). */
    public String inner() {
        return envelope == null ? null : INNER.toJson(envelope);
    }

    /** The HTTP body: one JSON string literal wrapping the inner object, the plain JSON, or the bytes. */
    public byte[] body() {
        if (bytes != null) {
            return bytes;
        }
        String text = envelope != null ? OUTER.toJson(inner()) : INNER.toJson(raw);
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
