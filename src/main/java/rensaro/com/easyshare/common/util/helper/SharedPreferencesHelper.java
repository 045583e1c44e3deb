/*
 * Stores at most one object per class in a private preferences file, as Gson JSON keyed by the
 * class's fully qualified name. A new save replaces the earlier value for that class.
 */
package rensaro.com.easyshare.common.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 以类名为键，把对象按JSON存入SharedPreferences
 */
public final class SharedPreferencesHelper {

    private static final String FILE_NAME = "easyshare_objects";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean save(Context context, Object object) {
        // The key is the runtime class of the object. An instance saved as a subclass can only be
        // loaded by passing that subclass.
        return getSharedPreferences(context).edit()
                .putString(object.getClass().getName(), new Gson().toJson(object)).commit();
    }

    public static <T> T load(Context context, Class<T> clx) {
        String json = getSharedPreferences(context).getString(clx.getName(), null);
        // Null means nothing has been saved under that class name.
        return json == null ? null : new Gson().fromJson(json, clx);
    }

    /**
     * 启动时从存储读取
     */
    public static <T> T loadFormSource(Context context, Class<T> clx) {
        return load(context, clx);
    }

    public static void remove(Context context, Class<?> clx) {
        getSharedPreferences(context).edit().remove(clx.getName()).commit();
    }
}
