/*
 * Shows a picker dialog with four buttons (take picture, photo, zoomed image, cancel) and forwards
 * each click to the OnFinishListener given at construction. The listener's boolean return decides
 * whether the dialog closes: true makes the click handler call cancel(), false leaves it open. The
 * setters only change button or title text, except setShowZoom, which also makes the zoom button
 * visible.
 */
package rensaro.com.easyshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rensaro.com.easyshare.R;

public class CustomImageDialog extends Dialog {
    OnFinishListener finishListener = null;
    private final TextView tvTitle;
    Button btnphoto;
    Button btntakepic;
    Button btncancle;
    Button btnbigimage;

    /**
     * Views are looked up right after setContentView, because findViewById finds nothing before
     * the layout is set. A null listener makes every button do nothing, including cancel.
     */
    public CustomImageDialog(Context context, OnFinishListener finishInterface) {
        super(context, R.style.CustomProgressDialog);
        finishListener = finishInterface;
        setContentView(R.layout.dialog_imageupload);
        tvTitle = findViewById(R.id.txt_title);
        btntakepic = findViewById(R.id.btn_takepic);
        btnphoto = findViewById(R.id.btn_photo);
        btncancle = findViewById(R.id.btn_cancle);
        btnbigimage=findViewById(R.id.btn_bigimage);
        btntakepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener method runs first, and cancel() follows only if it returns true.
                // The other three buttons follow the same rule.
                if (finishListener != null && finishListener.onTakePic(v)) {
                    cancel();
                }
            }
        });
        btnphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null && finishListener.onPhoto(v)) {
                    cancel();
                }
            }
        });
        btnbigimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null && finishListener.showZoomPic(v)) {
                    cancel();
                }
            }
        });
        btncancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null && finishListener.onCancel(v)) {
                    cancel();
                }
            }
        });
    }

    public void setTakePicButton(String btn) {
        btntakepic.setText(btn);
    }

    public void setPhotoButton(String btn) {
        btnphoto.setText(btn);
    }

   /**
    * This is the only setter that changes visibility; the zoom button appears through this call.
    */
   public void setShowZoom(String btn){
       btnbigimage.setText(btn);
       btnbigimage.setVisibility(View.VISIBLE);
   }

    public void setCancleButton(String btn) {
        btncancle.setText(btn);
    }

    public void setSelfTitle(String s) {
        tvTitle.setText(s);
    }


    /**
     * Each method returns true to have the dialog cancelled after that click, or false to keep it
     * showing.
     */
    public interface OnFinishListener {
        boolean onTakePic(View view);


        boolean onPhoto(View view);

        boolean onCancel(View view);
        boolean showZoomPic(View view);

    }
}
