/*
 * Checks for a newer app version off the main thread, then on the main thread asks the user
 * whether to update. Accepting hands the Update to the caller set through setCaller. When no
 * update is found, a toast reports the result only if showDialog was true, so a silent check shows
 * nothing.
 */
package rensaro.com.easyshare.update;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import rensaro.com.easyshare.EasyshareApplication;
import rensaro.com.easyshare.common.util.ApiClient;
import rensaro.com.easyshare.common.util.helper.DialogHelper;
import rensaro.com.easyshare.common.util.model.Update;
import rensaro.com.easyshare.utils.TDevice;

/**
 * 检查更新：发现新版本时询问用户，确认后交给调用者下载
 */
public class CheckUpdateManager {

    private final Context mContext;
    private final boolean mIsShowDialog;
    private RequestPermissions mCaller;

    public CheckUpdateManager(Context context, boolean showDialog) {
        this.mContext = context;
        this.mIsShowDialog = showDialog;
    }

    public void setCaller(RequestPermissions caller) {
        this.mCaller = caller;
    }

    public void checkUpdate() {
        new AsyncTask<Void, Void, Update>() {
            @Override
            protected Update doInBackground(Void... voids) {
                try {
                    // Any exception becomes null, which onPostExecute treats as a failed check.
                    return ApiClient.checkVersion(EasyshareApplication.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(final Update update) {
                // Only a strictly higher code counts. A server code of 12 against an installed 11
                // opens the dialog, while 11 against 11 falls through to the toast branch.
                if (update != null && update.getVersionCode() > TDevice.getVersionCode()) {
                    DialogHelper.getConfirmDialog(mContext, "发现新版本", update.getUpdateLog(), "更新", "以后再说",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // With no caller set, the update button does nothing, so
                                    // setCaller must run before the user answers.
                                    if (mCaller != null) mCaller.call(update);
                                }
                            }).show();
                } else if (mIsShowDialog) {
                    Toast.makeText(mContext, update == null ? "检查更新失败" : "已经是最新版本了", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    public interface RequestPermissions {
        void call(Update version);
    }
}
