/*
 * Builds confirm dialogs with a title, message and two buttons. Each method returns the builder
 * unshown, so callers can adjust it and must call show() themselves.
 */
package rensaro.com.easyshare.common.util.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框辅助
 */
public final class DialogHelper {

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText,
                                                       DialogInterface.OnClickListener onClickListener) {
        // The short form is cancelable, and its listener is attached only to the positive button.
        // The negative button just closes the dialog.
        return getConfirmDialog(context, title, message, positiveText, negativeText, true, onClickListener, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText, boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        // A null listener on either button still closes the dialog when that button is tapped.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
    }
}
