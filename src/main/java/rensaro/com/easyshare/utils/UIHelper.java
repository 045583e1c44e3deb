/*
 * Small helpers for loading a Glide image, prefixing a missing scheme and picking a cache
 * directory.
 */
package rensaro.com.easyshare.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 界面辅助
 */
public class UIHelper {

    public static void displayImage(ImageView imageView, String url, int defaultRes) {
        Glide.with(imageView.getContext()).load(url).asBitmap().placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 地址没有协议时补上http://
     */
    public static String setHttpCheckUrl(String url) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            return "http://" + url;
        }
        return url;
    }

    public static String getDiskCacheDir(Context context) {
        // Uses the external cache first and internal cache when external is null. The trailing
        // separator lets callers append a file name directly.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return dir.getPath() + File.separator;
    }
}
