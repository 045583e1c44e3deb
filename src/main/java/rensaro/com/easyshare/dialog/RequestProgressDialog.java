/*
 * Shows a "loading" progress dialog that tells its listener when the user cancels it, for example
 * with the back key. A plain dismiss() does not trigger the listener.
 */
package rensaro.com.easyshare.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 请求进度框，取消时通知请求不再回调
 */
public class RequestProgressDialog extends ProgressDialog {

    private OnCancelClickListenr onCancelClickListenr;

    public RequestProgressDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The listener is read when cancel happens, so it may be set after the dialog is
                // created.
                if (onCancelClickListenr != null) {
                    onCancelClickListenr.onCancelClick();
                }
            }
        });
    }

    public void setOnCancelClickListenr(OnCancelClickListenr onCancelClickListenr) {
        this.onCancelClickListenr = onCancelClickListenr;
    }

    public interface OnCancelClickListenr {
        void onCancelClick();
    }
}
