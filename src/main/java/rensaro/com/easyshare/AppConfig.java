/*
 * Keeps app settings as key-value strings in a properties file named config, inside the app's
 * private config directory, and shares them through one lazily created instance. Every read
 * reloads the whole file. Every write reads the file, changes the in-memory copy and writes the
 * whole file back, so nothing is cached between calls. Read and write errors are printed and
 * swallowed, so a missing or unreadable file reads as empty settings.
 */
package rensaro.com.easyshare;

import android.content.Context;
import android.os.Environment;

import rensaro.com.easyshare.media.image.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * @todo 配置文件(保存、读取)
 */
public class AppConfig {
    private static final String APP_CONFIG = "config";
    public final static String CONF_APP_UNIQUEID = "APP_UNIQUEID";//用户唯一标识
    public static final String KEY_CHECK_UPDATE = "KEY_CHECK_UPDATE";//是否自动更新
    public static final String KEY_DOUBLE_CLICK_EXIT = "KEY_DOUBLE_CLICK_EXIT";//是否双击退出
    public static final String KEY_NOTIFICATION_DISABLE_WHEN_EXIT = "KEY_NOTIFICATION_DISABLE_WHEN_EXIT";//退出时是否关闭通知
    public static final String KEY_LOAD_IMAGE = "KEY_LOAD_IMAGE";//是否加载图片
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "EasyShare" + File.separator + "yx_img" + File.separator;
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "EasyShare" + File.separator + "download" + File.separator;
    private Context mContext;

    private static AppConfig appConfig;

    /**
     * The context passed on the first call is kept for the life of the instance; later calls
     * ignore their argument.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    public String get(String key) {
        Properties props = get();
        // get() always returns an object, so a missing key or a missing file both come back as
        // null.
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Builds a fresh Properties on each call. If the file is absent or fails to load, the
     * exception is printed and the set is returned empty instead of failing.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            //读取config目录下的config
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + APP_CONFIG);
            props.load(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not opening or loading succeeded, so the stream is released on every
            // path.
            StreamUtil.close(fis);
        }
        return props;
    }

    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            //把config建在config目录下
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            // FileOutputStream truncates the file, so store below replaces all earlier contents
            // with exactly the keys in p.
            fos = new FileOutputStream(conf);
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(fos);
        }
    }

    /**
     * Rewrites the whole file with one key changed. Properties.setProperty throws
     * NullPointerException for a null key or value.
     */
    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Takes any number of keys. Keys that are not present are ignored, and the file is rewritten
     * even when nothing was removed.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }
}
