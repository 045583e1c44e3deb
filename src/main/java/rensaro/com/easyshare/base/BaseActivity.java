/*
 * Base for the app's screens. It removes the window title and keeps one reusable Toast and one
 * lazily created progress dialog per activity. It also offers keyboard helpers and a shared title
 * bar. The title-bar helpers look up btn_left_back, tv_title_name and btn_city_selectors, so they
 * work only after a subclass has set a layout containing those ids. Subclasses pass the dialog
 * from showProgressDialog into network calls and close it with dismissProgressDialog in their
 * callbacks.
 */
package rensaro.com.easyshare.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.dialog.RequestProgressDialog;

public class BaseActivity extends Activity {

    protected RequestProgressDialog mProgressDialog;
    protected Toast mToast;
    protected LayoutInflater mInflater = null;

    protected final String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added. Here that happens ahead
        // of super.onCreate and the subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void showToast(String msg) {
        // Reusing one Toast lets a new message replace the one showing instead of queuing behind
        // it.
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public RequestProgressDialog showProgressDialog(){
        if(this.mProgressDialog == null){
            this.mProgressDialog = new RequestProgressDialog(this);
        }

        // Overlapping requests share the single dialog, so the first dismissProgressDialog closes
        // it for all of them.
        if(mProgressDialog.isShowing() == false){
            mProgressDialog.show();
        }

        return this.mProgressDialog;
    }

    public void dismissProgressDialog(){
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }


    /**
     * 关闭软键盘
     */
    public  void closeKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // If no view has focus, nothing is hidden.
        if (view != null) {
            IBinder ib = view.getWindowToken();
            view.clearFocus();
            if (ib != null)
                imm.hideSoftInputFromWindow(ib, 0);
        }
    }
    public void keyboardToggle() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard: it hides it when shown and shows it when hidden.
        m.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setLeftBack(){
        // The title text is cleared here, so a caller wanting a title must call setTitleDetail
        // afterwards.
        setTitleDetail("");
        View v = findViewById(R.id.btn_left_back);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                BaseActivity.this.finish();
            }
        });
    }

    public void setTitleDetail(String title){
        TextView v = findViewById(R.id.tv_title_name);
        v.setVisibility(View.VISIBLE);
        v.setText(title);
    }
    public void hideAddres(){
        findViewById(R.id.btn_city_selectors).setVisibility(View.GONE);
    }

    /**
     * This binds the same left back button as setLeftBack, but leaves the title text alone.
     */
    public void setRightevent(){
        View v = findViewById(R.id.btn_left_back);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                BaseActivity.this.finish();
            }
        });
    }
}
