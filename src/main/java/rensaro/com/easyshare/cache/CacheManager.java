/*
 * Saves and loads serializable objects as private files in the app's file directory. Any failure
 * is turned into a false or null result. Freshness is judged by the file's last-modified time.
 */
package rensaro.com.easyshare.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import rensaro.com.easyshare.media.image.StreamUtil;

/**
 * 数据缓存：对象序列化到应用的文件目录
 */
public class CacheManager {

    // 缓存有效期：一天
    private static final long CACHE_TIME = 24 * 60 * 60 * 1000L;

    /**
     * Overwrites any existing file with the same name. It returns false after logging any
     * exception, and both streams are closed in every case.
     */
    public static boolean saveObject(Context context, Serializable ser, String file) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            StreamUtil.close(oos, fos);
        }
    }

    public static Serializable readObject(Context context, String file) {
        // A missing file gives null without logging. Any read or deserialisation error also gives
        // null.
        if (!context.getFileStreamPath(file).exists())
            return null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = context.openFileInput(file);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            StreamUtil.close(ois, fis);
        }
    }

    public static boolean deleteObject(Context context, String file) {
        // Returns false when the file did not exist or could not be deleted.
        return context.getFileStreamPath(file).delete();
    }

    /**
     * 缓存不存在或已过期
     */
    public static boolean isCacheDataFailure(Context context, String file) {
        File data = context.getFileStreamPath(file);
        // CACHE_TIME is 86,400,000 ms. For example, a file last written 25 hours ago counts as
        // expired, and one written 23 hours ago does not.
        return !data.exists() || System.currentTimeMillis() - data.lastModified() > CACHE_TIME;
    }
}
