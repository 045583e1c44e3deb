/*
 * Stand-in for the Umeng update SDK, written for this project. There is no update service: a
 * check always reports "no update" (status 1).
 */
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public final class UmengUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;
    private static final int DOWNLOAD_FAILED = 0;

    private static boolean updateAutoPopup = true;
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;

    private UmengUpdateAgent() {
    }

    /** Stored only: this stand-in never shows its own prompt. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    /** Checks for a new version; the listener hears "no update" on the main thread. */
    public static void update(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    /** The already downloaded file for this version, or null. */
    public static File downloadedFile(Context context, UpdateResponse response) {
        File file = new File(context.getCacheDir(), "update_" + response.version + ".apk");
        return file.exists() ? file : null;
    }

    /** There is nothing to download from: the download listener hears a failure. */
    public static void startDownload(Context context, UpdateResponse response) {
        if (downloadListener != null) {
            downloadListener.OnDownloadStart();
            downloadListener.OnDownloadEnd(DOWNLOAD_FAILED, "");
        }
    }

    /** Opens the package installer for the file when it exists. */
    public static void startInstall(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
