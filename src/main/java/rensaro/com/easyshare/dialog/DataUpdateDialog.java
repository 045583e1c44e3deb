/*
 * Two-button confirmation dialog with a title, a message and an extra container that callers can
 * fill with their own view. The left and right buttons call the listener's onCancel and onFinish,
 * and when that call returns true the dialog is cancelled; otherwise it stays open. The visibility
 * setters only ever hide a button and never show it again.
 */
package rensaro.com.easyshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rensaro.com.easyshare.R;

/**
 * @TODO 数据更新选择对话框
 */
public class DataUpdateDialog extends Dialog {
    OnFinishListener finishListener = null;
    private final TextView tvTitle;
    TextView btnLeft;
    TextView btnRight;
    private final TextView tvMessage;
    private final LinearLayout mllyview;


    /**
     * With a null listener both buttons do nothing and the dialog stays open on clicks.
     */
    public DataUpdateDialog(Context context, OnFinishListener finishInterface) {
        super(context, R.style.CustomProgressDialog);
        finishListener = finishInterface;
        setContentView(R.layout.layout_updateversion);
        tvTitle = findViewById(R.id.tvTitle);
        btnLeft = findViewById(R.id.tvLeft);
        btnRight = findViewById(R.id.tvRight);
        tvMessage = findViewById(R.id.tvMessage);
        mllyview= findViewById(R.id.lly_view);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null && finishListener.onCancel(v)) {
                    cancel();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null && finishListener.onFinish(v)) {
                    cancel();
                }
            }
        });
    }

    public void setPositiveButton(String btn) {
        btnRight.setText(btn);
    }

   /**
    * Passing true hides the right button; false leaves its current visibility unchanged.
    */
   public void setPositiveVisible(boolean flag){
       if(flag){
           btnRight.setVisibility(View.GONE);
       }
   }

    public void setMessage(String btn) {
        tvMessage.setText(btn);
    }

    public void setNagtiveButton(String btn) {
        btnLeft.setText(btn);
    }

    public void setNagtiveVisible(boolean flag){
        if(flag){
            btnLeft.setVisibility(View.GONE);
        }
    }

    public void setSelfTitle(String s) {
        tvTitle.setText(s);
    }

    /**
     * Appends to lly_view, so each call adds another child after the earlier ones rather than
     * replacing them.
     */
    public void setView(View view){
        mllyview.addView(view);
    }

    public static DataUpdateDialog getOkCancelDialog(String ok, String cancel, String msg, OnFinishListener finishInterface) {
        return null;
    }

    /**
     * Return true from either method to close the dialog after the click.
     */
    public interface OnFinishListener {
        boolean onFinish(View view);

        boolean onCancel(View view);
    }
}
