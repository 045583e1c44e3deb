/*
 * Runs the login screen: it fills the company and account fields from saved preferences, checks
 * that all three inputs are filled, and sends the login request through NetworkAPI with this
 * activity as listener. A successful reply sets the server path and virtual directory in Constant,
 * stores the user through AccountHelper and saves the codes. It then registers a push alias
 * through mHandler and the JPush callback, opens AppStartActivity and closes itself. Separately,
 * onCreate starts an update check whose callback asks for storage permission through
 * EasyPermissions before handing the download address to DownloadService.
 */
package rensaro.com.easyshare.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.common.util.helper.DialogHelper;
import rensaro.com.easyshare.common.util.model.Update;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.LoginUserBean;
import rensaro.com.easyshare.update.CheckUpdateManager;
import rensaro.com.easyshare.update.DownloadService;
import rensaro.com.easyshare.utils.Constant;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity implements View.OnClickListener ,NetworkConnectListener,EasyPermissions.PermissionCallbacks,
        CheckUpdateManager.RequestPermissions{
    private LinearLayout mllyappbg;
    private EditText mtxtLoginCompany;
    private EditText mtxtLoginOpid;
    private EditText mtxtLoginPassword;
    private TextView mtvLoginIn;
    private TextView mtvLoginTest;
    private TextView mtxtxieyi;
    /**
     * Set by call before the permission check and read in requestExternalStorage, so the download
     * address is in place even when that method runs again after the permission dialog.
     */
    private Update mVersion;
    private SharedPreferences preferences;
    private SharedPreferences accountPreferences;
    /**
     * Message code mHandler matches to set the JPush alias; the login success path and the timeout
     * retry both send it.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        checkUpdate();//检测更新
        Init();
        InitEvent();

    }
    private void InitEvent() {
        mtvLoginIn.setOnClickListener(this);
        mtvLoginTest.setOnClickListener(this);
        mllyappbg.setOnClickListener( this);
        mtxtxieyi.setOnClickListener(this);

    }

    private void Init() {
        mtxtLoginCompany = findViewById(R.id.txt_login_company);
        mtxtLoginOpid    = findViewById(R.id.txt_login_opid);
        mtxtLoginPassword   = findViewById(R.id.txt_login_password);
        mtvLoginIn =  findViewById(R.id.btn_login_loginin);
        mtvLoginTest =  findViewById(R.id.btn_login_test);
        mllyappbg =findViewById(R.id.lly_appbg);
        mtxtxieyi =findViewById(R.id.txt_xieyi);

        // Both saved values are read from this one file. On success the company code and the
        // account code are both written back through its editor, so the next launch fills them in.
        preferences=getSharedPreferences("logincompany", Activity.MODE_PRIVATE);

        String logincompany=preferences.getString("logincompany", "");

        accountPreferences=getSharedPreferences("loginaccount", Activity.MODE_PRIVATE);

        String loginaccount=preferences.getString("loginaccount", "");

        mtxtLoginCompany.setText(logincompany);

        mtxtLoginOpid.setText(loginaccount);

    }

    @Override
    public void onClick(View v) {
        // Fields are checked in the order company, account, password, and only the first empty one
        // is reported; no request is sent until all three are non-empty.
        if(v.getId()==R.id.btn_login_loginin){
            String company=mtxtLoginCompany.getText().toString();
            String opid=mtxtLoginOpid.getText().toString();
            String password=mtxtLoginPassword.getText().toString();
            if(TextUtils.isEmpty(company)){
                showToast("公司别不能为空");
            }else if(TextUtils.isEmpty(opid)){
                showToast("用户名不能为空");
            }
            else if(TextUtils.isEmpty(password)){
                showToast("密码不能为空");
            }else{
               //到访问网络的方法
                NetworkAPI.getNetworkAPI().srvlogin(HttpRequest.SRVLOGIN_CHECKLOGIN_VALUE, company,opid,password,showProgressDialog(),this);

            }

        }else if(v.getId()==R.id.lly_appbg){

            // Tapping the background toggles the soft keyboard; if it is showing, HIDE_NOT_ALWAYS
            // hides it unless it was forced open.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


        }else if(v.getId()==R.id.txt_xieyi){
            Intent intent=new Intent(this,XieyiActivity.class);
            startActivity(intent);
        }else if(v.getId()==R.id.btn_login_test){
            // The test button only fills the three fields with fixed sample values; the user still
            // has to press login.
            mtxtLoginCompany.setText("HT");
            mtxtLoginOpid.setText("001");
            mtxtLoginPassword.setText("1");
        }

    }
    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {

        // Only the login action is handled here, and the progress dialog is closed before the
        // reply is parsed.
        if(HttpRequest.SRVLOGIN_CHECKLOGIN.equalsIgnoreCase(requestAction)){
            dismissProgressDialog();
            if(data!=null) {
                //2,截取data中的srdata数据
                JSONObject dataJson = new JSONObject(data.toString()).optJSONObject("srdata");
                //3,进行反序列化
                String dataJsonStr = dataJson.toString();
                // The srdata object is turned back into a string and decoded into a LoginUserBean.
                Object data1 = StringToObj.decode(dataJsonStr, LoginUserBean.class);
                LoginUserBean loginUserBean = (LoginUserBean) data1;
                //4, 存储账号密码等基本信息到本地
                AccountHelper.login(loginUserBean);
                //5,获取erpserver属性，进行网络连接的管理

                Constant.basicpath = loginUserBean.getErpserver();
                // Server path and virtual directory are set before the flag is checked, so they
                // change even when the login is rejected.
                Constant.basicdir= loginUserBean.getErpvirdir();

                // Flag 1 is the only accepted result; any other flag shows the server's info text
                // and stays on this screen.
                switch (loginUserBean.getFlag()) {
                    case 1:
                        Intent intent = new Intent(LoginActivity.this, AppStartActivity.class);


                        SharedPreferences.Editor editor=preferences.edit(); //获取编辑器
                        // The saved company code is the one the server returns, not the raw text
                        // typed in.
                        editor.putString("logincompany",loginUserBean.getVcode());

                        editor.commit();//提交修改


                        SharedPreferences.Editor accountEditor=accountPreferences.edit(); //获取编辑器
                        editor.putString("loginaccount",loginUserBean.getUcode());

                        editor.commit();//提交修改
                        // The alias joins company code and user code with no separator; for
                        // example, codes AB and 12 give AB12.
                        String alias=loginUserBean.getVcode()+loginUserBean.getUcode();
                        // The alias goes through mHandler so that the timeout retry in
                        // mAliasCallback reuses the same message path.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));


                        startActivity(intent);
                        // finish removes the login screen, so pressing back from the next screen
                        // does not return to it.
                        finish();
                        break;
                    default:
                        showToast(loginUserBean.getInfo());
                        break;
                }
            }
        }
    }
    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        // The dialog is closed for any failed action, but the toast appears only for the login
        // request.
        dismissProgressDialog();
        if(HttpRequest.SRVLOGIN_CHECKLOGIN.equalsIgnoreCase(requestAction)){
            showToast("登录失败，请检查网络连接!");
        }
        }



    /**
     * Receives JPush's result for the alias. Code 0 logs success. Code 6002 (timeout) reposts the
     * same alias after 1000 * 60 = 60000 ms. Any other code is only logged as an error, with no
     * retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("JPush", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("JPush", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };
    /**
     * Each MSG_SET_ALIAS message carries the alias string in obj and passes null tags, so only the
     * alias is set.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("JPush", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i("JPush", "Unhandled msg - " + msg.what);
            }
        }
    };



    /*==========================================下载安装升级+++++++++++++++++++++++++*/
    private static final int RC_EXTERNAL_STORAGE = 0x04;
    private void checkUpdate() {
        // The check is tied to this activity, and setCaller registers it so that a found version
        // is reported back through call.
        CheckUpdateManager manager = new CheckUpdateManager(LoginActivity.this, false);
        manager.setCaller( this);
        manager.checkUpdate();
    }

    @Override
    public void call(Update version) {
        // The version must be stored first because requestExternalStorage reads its download URL.
        mVersion = version;
        requestExternalStorage();
    }
    /**
     * EasyPermissions calls this method again once RC_EXTERNAL_STORAGE is granted, so the download
     * starts without a second call from the update check.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    @SuppressLint("InlinedApi")
    public void requestExternalStorage() {
        if (EasyPermissions
                .hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            DownloadService.startService(this, mVersion.getDownloadUrl());//请求成功，进行下载
        }else {
            EasyPermissions.requestPermissions(this, "", RC_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, a confirm dialog is shown whose positive button opens the system application
        // settings page.
        DialogHelper.getConfirmDialog(LoginActivity.this, "温馨提示",
                "需要开启开源中国对您手机的存储权限才能下载安装，是否现在开启",
                "去开启", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                    }
                }).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the system result lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
