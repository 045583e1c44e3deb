/*
 * Checks for a new app version through the Umeng update SDK and guides the user through installing
 * it. checkVersionUpdate registers a result listener and starts the check. When an update is
 * reported, umengUpdateByConfig reads an online parameter to decide whether the update is forced,
 * then opens the dialog built by showUpdateDialog. Confirming the dialog calls
 * downloadFromResponse, which either installs an already downloaded package or starts a download
 * whose completion triggers the install. A forced update closes the calling activity whichever
 * button is pressed.
 */
package rensaro.com.easyshare.common.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.dialog.VipUpdateDialog;

import java.io.File;

public class PackageUtils {
    /**
     * A forced dialog cannot be dismissed by back or an outside touch, so the user must press one
     * of the two buttons, and either button then finishes the activity. A non-forced dialog leaves
     * the activity open whatever the user picks.
     */
    public static void showUpdateDialog(final boolean isForce, final UpdateResponse response, final BaseActivity activity){

        VipUpdateDialog dlg = new VipUpdateDialog(activity, new VipUpdateDialog.OnFinishListener() {
            @Override
            public boolean onFinish(View view) {
                // The download or install request goes to the SDK with this activity before the
                // forced case finishes it.
                downloadFromResponse(response,activity);
                if (isForce && activity!=null){
                    activity.finish();
                }
                return true;
            }

            @Override
            public boolean onCancel(View view) {
                if (isForce && activity!=null){
                    activity.finish();
                }
                return true;
            }
        });
        dlg.setSelfTitle("发现新版本V"+response.version);
        dlg.setMessage(response.updateLog);
        dlg.setCancelable(!isForce);

        if (isForce) {
            dlg.setNagtiveButton("取消");
        } else {
            dlg.setNagtiveButton("暂不更新");
        }
        dlg.show();

    }

    public static void checkVersionUpdate(final Context context, final boolean isNeedTost){
        //首先设置为不自动生成更新提示框
        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

                switch (updateStatus) {
                    case 0: // has update
                        umengUpdateByConfig(updateInfo,context);
                        //通过UmengUpdateAgent.startDownload手动触发SDK下载行为。
                        break;
                    case 1: // has no update
                        // Only the no-update case honours isNeedTost, so a silent check still
                        // shows the timeout toast.
                        if (isNeedTost){
                            Toast.makeText(context, "没有更新", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2: // none wifi
                        Toast.makeText(context, "", Toast.LENGTH_SHORT) .show();
                        break;
                    case 3: // time out
                        Toast.makeText(context, "连接超时，无法更新", Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
            }
        });
        //调用SDK更新接口
        UmengUpdateAgent.update(context);
    }

    private static void umengUpdateByConfig(final UpdateResponse response, final Context context){

        // The update is forced only when the online parameter AForceUpdate is exactly the string
        // "true". Any other value gives an optional update.
        String isUpdate = OnlineConfigAgent.getInstance().getConfigParams(context, "AForceUpdate");
        boolean isForce = false;
        if (isUpdate.equals("true")){
            isForce = true;
        }

        // The context passed to checkVersionUpdate must be a BaseActivity, or this cast throws
        // ClassCastException.
        showUpdateDialog(isForce,response,(BaseActivity) context);

    }

    /**
     * 根据response下载新版本
     */
    private static void downloadFromResponse(final UpdateResponse response, final BaseActivity activity){
        // The listener is set before startDownload so that the end of a fresh download is caught.
        // A result status of 1 installs the file at the reported path, and any other status is
        // ignored.
        UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
            @Override
            public void OnDownloadStart() {

            }

            @Override
            public void OnDownloadUpdate(int i) {

            }

            @Override
            public void OnDownloadEnd(int resultStatus, String filePath) {
                if (resultStatus == 1) { // download complete
                    UmengUpdateAgent.startInstall(activity, new File(filePath));
                }
            }
        });
        // A package already downloaded for this response is installed at once, without downloading
        // again.
        File downloadFile = UmengUpdateAgent.downloadedFile(activity,response);
        if (downloadFile!=null){
            UmengUpdateAgent.startInstall(activity, downloadFile);
        }else {
            UmengUpdateAgent.startDownload(activity,response);
        }
    }
}
