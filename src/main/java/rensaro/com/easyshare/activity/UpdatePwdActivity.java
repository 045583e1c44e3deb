/*
 * Lets the signed-in user change their password. onCreate looks up the form views first, then
 * fills the id and name fields from AccountHelper's current user and listens for taps on the save
 * row. A tap reads the old, new and confirm fields, and sends an update-password request through
 * NetworkAPI only when the new and confirm texts match. The activity passes itself as the
 * NetworkConnectListener, so both result callbacks close the progress dialog and show a toast for
 * this request action.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;

import org.json.JSONException;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener,NetworkConnectListener {

    private EditText ptvid,prvname,ptopid,ptoldpwd,ptnewpwd,confirompwd;
    private LinearLayout msave;
    private String ptvCompid,ptuid,ptvusername,ptvpassword,ptvnewpassword;
    private String HTTP_ACTION = DataTransfer.getErpserver()+ "/"+DataTransfer.getErpvirdir() + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepassword);
        // initData must run first, because initEvent writes into the views that initData finds and
        // would otherwise hit null fields.
        initData();
        initEvent();
    }

    private void initEvent() {
        ptvid.setText(AccountHelper.getUser().getVcode());
        ptopid.setText(AccountHelper.getUser().getUcode());
        prvname.setText(AccountHelper.getUser().getUname());
        msave.setOnClickListener(this);
    }

    private void initData() {
        // setLeftBack clears the title, so setTitleDetail has to be called after it.
        setLeftBack();
        setTitleDetail("修改密码");
        ptvid = findViewById(R.id.edit_ptid);
        prvname = findViewById(R.id.edit_ptvname);
        ptopid = findViewById(R.id.edit_ptopid);
        ptoldpwd = findViewById(R.id.edit_oldpwd);
        ptnewpwd = findViewById(R.id.edit_newpwd);
        confirompwd = findViewById(R.id.edit_confirm);
        msave = findViewById(R.id.lly_save);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        this.dismissProgressDialog();
        // Only this action gets a toast. A result for any other action still closes the shared
        // dialog.
        if(HttpRequest.SRVLOGIN_UPDATEPASSWORD.equalsIgnoreCase(requestAction)){
            showToast("修改成功");
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        this.dismissProgressDialog();
        if(HttpRequest.SRVLOGIN_UPDATEPASSWORD.equalsIgnoreCase(requestAction)){
            showToast("修改失败");
        }
    }

    @Override
    public void onClick(View v) {
        // Values are read on each tap rather than once in onCreate, so the request carries the
        // latest typed text and the current user. The username is whatever the name field holds at
        // that moment.
        ptvCompid = AccountHelper.getUser().getVcode();
        ptuid = AccountHelper.getUser().getUcode();
        ptvpassword = ptoldpwd.getText().toString();
        ptvnewpassword = ptnewpwd.getText().toString();
        ptvusername = prvname.getText().toString();

        // The check is an exact, case-sensitive match. Two empty fields count as equal, so an
        // empty new password is sent.
        if(!ptvnewpassword.equals(confirompwd.getText().toString())){
            showToast("新密码与确认密码不同");
        }else {
            // showProgressDialog runs while the arguments are built, so the dialog is showing
            // before srvlogin is called.
            NetworkAPI.getNetworkAPI().srvlogin(HttpRequest.SRVLOGIN_UPDATEPASSWORD_VALUE,ptvCompid, ptuid, ptvpassword, ptvnewpassword, ptvusername, this.showProgressDialog(), this);
        }
    }
}
