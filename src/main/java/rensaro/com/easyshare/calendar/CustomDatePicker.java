/*
 * A date picker that tells a registered cancel listener about cancellation by passing it an empty
 * string. setOnCancleListener must be called before the picker can be cancelled, because onCancel
 * calls the listener directly. The emptystr field is only read and written through its getter and
 * setter.
 */
package rensaro.com.easyshare.calendar;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 自定义日期选择控件，取消时回调空字符串
 */
public class CustomDatePicker extends DatePicker{
    private OnCancleListener onCancleListener;

    private  String emptystr="";

    public String getEmptystr() {
        return emptystr;
    }

    public void setEmptystr(String emptystr) {
        this.emptystr = emptystr;
    }



    public CustomDatePicker(Activity activity) {
        super(activity);
    }

    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.onCancleListener = onCancleListener;


    }

    public interface OnCancleListener {
        public void onCancle(String time);
    }

    @Override
    protected void onCancel() {
        // The listener is notified with a literal empty string, not with emptystr, and it runs
        // before the base picker's own cancel handling.
        onCancleListener.onCancle("");
        super.onCancel();
    }

}
