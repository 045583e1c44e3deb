/*
 * Abstract base for views that act as pages of a main screen: a vertical LinearLayout with a light
 * grey background that holds its host Activity. The page-selection, lifecycle, result, broadcast
 * and network hooks are empty by default, for subclasses to override and a host to call. Toast and
 * progress-dialog handling mirrors BaseActivity, but uses the host Activity as the context.
 */
package rensaro.com.easyshare.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import rensaro.com.easyshare.dialog.RequestProgressDialog;

/**
 * 主界面View基类
 *
 */
public abstract class BaseMainView extends LinearLayout {

	protected Toast mToast;
	protected final Activity mAct;
    protected RequestProgressDialog mProgressDialog;
	public BaseMainView(Context context,Activity act) {
		super(context);
		this.mAct = act;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.parseColor("#f2f2f2"));
	}

	public void onPageSelected() {}

    public void onForeground(){}

    public void onBackground(){}
    
    public void onActivityStart(){}

    public void onActivityResume(){}


    public void onActivityPause(){}

    public void onActivityStop(){}

    public void onActivityDestory(){}

    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    public void onBroadCastRevicer(Context context, Intent intent){}

    public void onNetworkChange(boolean isNetConnected, int netWorkType){}


	protected void setContentView(int layoutId){
		// Inflating with a null root drops the layout's own root params. The other overload then
		// applies MATCH_PARENT in both directions.
		setContentView(LayoutInflater.from(mAct).inflate(layoutId, null));
	}
	
	protected void setContentView(View content){
		// Each call adds another child without removing earlier content.
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	
	protected void showToast(String msg){
		if(mToast == null){
			mToast = Toast.makeText(mAct, msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}
	
	protected void showToast(int strResId){
		if(mToast == null){
			// The toast is created without text. The resource string is then set on every call,
			// including the first.
			mToast = Toast.makeText(mAct, null, Toast.LENGTH_SHORT);
		}
		mToast.setText(strResId);
		mToast.show();
	}

	public RequestProgressDialog showProgressDialog(){
		if(this.mProgressDialog == null){
			// The dialog is built on mAct rather than getContext(), tying it to the host
			// activity's window.
			this.mProgressDialog = new RequestProgressDialog(mAct);
		}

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
}
