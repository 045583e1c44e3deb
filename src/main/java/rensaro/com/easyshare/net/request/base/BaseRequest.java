/*
 * Base for network requests. Each subclass supplies its URL, action, file list and flags, and its
 * own instance fields become the request parameters. fields() collects those parameters by
 * reflection, and the result is encoded either as a JSON string or as a multipart form with
 * optional file parts.
 */
package rensaro.com.easyshare.net.request.base;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求基类：子类的字段即为请求参数，按字段名原样编码为JSON。
 */
public abstract class BaseRequest {

    /**
     * The loop in fields() stops before BaseRequest, so requestMark is never sent as a parameter
     * and vid is only added by hand.
     */
    private Integer requestMark = 0;
    private int vid;

    public abstract String getRequestUrl();

    public abstract String getRequestAction();

    public abstract boolean postFile();

    public abstract HashMap<String, String> getFileEncode();

    public abstract int postUserId();

    public Integer getRequestMark() {
        return requestMark;
    }

    public void setRequestMark(Integer requestMark) {
        this.requestMark = requestMark;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    /**
     * 子类声明的字段（空值除外）及已设置的vid
     */
    private Map<String, Object> fields() throws IllegalAccessException {
        Map<String, Object> map = new HashMap<String, Object>();
        // Walks from the concrete class up to, but not including, BaseRequest. A subclass field is
        // seen before a parent field of the same name, and the containsKey check keeps the
        // subclass value.
        for (Class<?> c = getClass(); c != BaseRequest.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static and synthetic fields are skipped, so constants declared in a subclass
                // never become parameters.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                Object value = f.get(this);
                if (value != null && !map.containsKey(f.getName())) map.put(f.getName(), value);
            }
        }
        // A vid of 0 counts as unset. For example, fields name = "a" and page = null, after
        // setVid(5), yield {name=a, vid=5}; without setVid no vid key appears.
        if (vid != 0) map.put("vid", vid);
        return map;
    }

    public String postEncodeAsStringnew() throws IllegalAccessException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : fields().entrySet()) {
                Object value = e.getValue();
                // Object arrays become JSON arrays element by element, so new String[]{"x","y"}
                // becomes ["x","y"].
                if (value instanceof Object[]) {
                    JSONArray array = new JSONArray();
                    for (Object o : (Object[]) value) array.put(o);
                    value = array;
                }
                json.put(e.getKey(), value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    public String postEncodeAsString() throws IllegalAccessException {
        return postEncodeAsStringnew();
    }

    public MultipartEntity getMultiEntity(boolean withFields) throws IllegalAccessException, UnsupportedEncodingException {
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        Charset utf8 = Charset.forName("UTF-8");
        if (withFields) {
            for (Map.Entry<String, Object> e : fields().entrySet()) {
                // Each value is sent as UTF-8 text through String.valueOf. Part order follows
                // HashMap iteration and is not fixed.
                entity.addPart(e.getKey(), new StringBody(String.valueOf(e.getValue()), utf8));
            }
        }
        HashMap<String, String> files = getFileEncode();
        if (files != null) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                // Keys of getFileEncode name the form parts and values are file paths. A null map
                // adds no file parts.
                entity.addPart(e.getKey(), new FileBody(new File(e.getValue())));
            }
        }
        return entity;
    }
}
