/*
 * Downloads one URL into app storage on the IntentService worker thread. startService packs the
 * URL into the intent that onHandleIntent reads back.
 */
package rensaro.com.easyshare.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rensaro.com.easyshare.media.image.StreamUtil;

/**
 * 后台下载新版本安装包
 */
public class DownloadService extends IntentService {

    private static final String KEY_URL = "url";

    public DownloadService() {
        super("DownloadService");
    }

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(KEY_URL);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            in = conn.getInputStream();
            // Uses the app's external files directory, or internal files when external storage
            // returns null.
            File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
            // The file name is the text after the last slash, so ".../app/easyshare.apk" saves as
            // "easyshare.apk" and replaces any file of that name.
            out = new FileOutputStream(new File(dir, url.substring(url.lastIndexOf('/') + 1)));
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Failures are only printed, and nothing is reported back to whoever started the
            // service.
            e.printStackTrace();
        } finally {
            StreamUtil.close(in, out);
        }
    }
}
