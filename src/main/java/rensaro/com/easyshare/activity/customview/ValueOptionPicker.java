/*
 * Shows a list dialog of the given strings and reports the one the user taps. The listener is read
 * at click time, so it may be set before or after show(). The callback gets both the index and the
 * text, taken from the same array.
 */
package rensaro.com.easyshare.activity.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 单项选择：从给定的文字中选一项
 */
public class ValueOptionPicker {

    private final Activity activity;
    private final String[] options;
    private OnOptionPickListener onOptionPickListener;

    public ValueOptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onOptionPickListener != null) {
                    // The index from the dialog indexes the same array passed to setItems, so it
                    // is always in range.
                    onOptionPickListener.onOptionPicked(which, options[which]);
                }
            }
        }).show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int selectIndex, String option);
    }
}
