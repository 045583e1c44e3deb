/*
 * Two-button prompt dialog with a title and a message, built from layout_update. The left button
 * calls the listener's onCancel and the right one onFinish, and the dialog is cancelled only when
 * that call returns true. The setters just change text on views bound in the constructor, so they
 * can be called any time after construction.
 */
package rensaro.com.easyshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import rensaro.com.easyshare.R;

/**
 * @TODO VIP提示对话框
 */
public class VipUpdateDialog extends Dialog {
    OnFinishListener finishListener = null;
    private final TextView tvTitle;
    TextView btnLeft;
    TextView btnRight;
    private final TextView tvMessage;

    /**
     * A null listener leaves both buttons inert. The fields are bound right after setContentView,
     * which must come first for findViewById to find the views.
     */
    public VipUpdateDialog(Context context, OnFinishListener finishInterface) {
        super(context, R.style.CustomProgressDialog);
        finishListener = finishInterface;
        setContentView(R.layout.layout_update);
        tvTitle = findViewById(R.id.tvTitle);
        btnLeft = findViewById(R.id.tvLeft);
        btnRight = findViewById(R.id.tvRight);
        tvMessage = findViewById(R.id.tvMessage);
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

    /**
     * The right button is the positive one and the left the negative, matching the listener
     * methods they call.
     */
    public void setPositiveButton(String btn) {
        btnRight.setText(btn);
    }

    public void setMessage(String btn) {
        tvMessage.setText(btn);
    }

    public void setNagtiveButton(String btn) {
        btnLeft.setText(btn);
    }

    public void setSelfTitle(String s) {
        tvTitle.setText(s);
    }


    public static VipUpdateDialog getOkCancelDialog(String ok, String cancel, String msg, OnFinishListener finishInterface) {
        return null;
    }

    public interface OnFinishListener {
        boolean onFinish(View view);

        boolean onCancel(View view);
    }
}
