/*
 * Builds the "me" tab, which shows the logged-in user's names and links to password change, about,
 * settings and logout, and also starts an Alipay payment. The constructor must call initPage
 * before initData and initEvent, because those two read the views it looks up. Tapping the amount
 * text asks the server, via NetworkAPI2, to sign a fixed order. onRequestSucceed receives the
 * signed AlipayBean and calls zhifu, which assembles the order string and runs PayTask on a worker
 * thread. The worker posts the raw result to mHandler, which turns the result status into a toast
 * on the handler's thread.
 */
package rensaro.com.easyshare.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.AboutActivity;
import rensaro.com.easyshare.activity.LoginActivity;
import rensaro.com.easyshare.activity.SetActivity;
import rensaro.com.easyshare.activity.UpdatePwdActivity;
import rensaro.com.easyshare.base.BaseMainView;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.NetworkAPI2;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.AlipayBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

/**
 * Package: rensaro.com.easyshare.view
 * Description: 我
 */
public class Tab05View extends BaseMainView implements View.OnClickListener, NetworkConnectListener {
    private Activity mActivity;
    private Context mContext;
    private LinearLayout mllyupdatepassword;
    private LinearLayout mllyabout;
    private LinearLayout mllyset;
    private LinearLayout mllyloginout;
    private TextView mtab05headtext;
    private TextView mamount;
    private TextView mtab05headname;

    /**
     * Message code used by the payment thread to route its result to the SDK_PAY_FLAG case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    public Tab05View(Context context, Activity activity) {
        super(context, activity);
        this.mContext = context;
        this.mActivity = activity;
        setContentView(R.layout.view_tab05);

        initPage();
        initData();
        initEvent();
        // Looked up separately from initPage. Its listener starts the signing request, not a
        // navigation.
        mamount = (TextView) findViewById(R.id.txt_amount);
        mamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipaysign();
            }
        });


    }

    /**
     * Sends the fixed order fields to the signing service. The response comes back through
     * onRequestSucceed, which passes the signed bean on to zhifu.
     */
    private void alipaysign() {
        String out_trade_no="ZW8GD2YITJG57R1"; //商户网店唯一订单号
        String subject="1"; //商品名称
        String body="1"; // 商品详情
        String total_fee="0.01"; //交易金额(单位：元。保留两位小数)
        String notify_url="http://www.xxx.com"; //服务器异步通知页面路径(给 支付宝 的服务器调用的接口，告诉它支付是否成功)
        String service="mobile.securitypay.pay"; //接口名称，固定值。
        String payment_type="1";
        String it_b_pay="30s";

        NetworkAPI2.getNetworkAPI().alipaysign(out_trade_no,subject,body,total_fee,notify_url,service,payment_type,it_b_pay,
                showProgressDialog(),this);
    }

    private void initEvent() {
        mllyupdatepassword.setOnClickListener(this);
        mllyabout.setOnClickListener(this);
        mllyset.setOnClickListener(this);
        mllyloginout.setOnClickListener(this);
    }

    private void initData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("我");
        // Both names come from AccountHelper.getUser(), so a logged-in user must exist before this
        // tab is built.
        mtab05headtext.setText(AccountHelper.getUser().getVname());
        mtab05headname.setText(AccountHelper.getUser().getUname());

    }

    private void initPage() {
        mtab05headtext = (TextView) findViewById(R.id.txt_tab05_head_text);
        mllyupdatepassword = (LinearLayout) findViewById(R.id.lly_updatepwd);
        mllyabout = (LinearLayout) findViewById(R.id.lly_about);
        mllyset = (LinearLayout) findViewById(R.id.lly_set);
        mllyloginout = (LinearLayout) findViewById(R.id.lly_loginout);
        mtab05headname = (TextView) findViewById(R.id.txt_tab05_head_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改密码
            case R.id.lly_updatepwd:
                Intent intent = new Intent(mActivity, UpdatePwdActivity.class);
                mActivity.startActivity(intent);
                break;
            //关于我们
            case R.id.lly_about:
                Intent intentAbout = new Intent(mActivity, AboutActivity.class);
                mActivity.startActivity(intentAbout);
                break;
            //设置页面
            case R.id.lly_set:
                Intent intentMoreActivity = new Intent(mActivity, SetActivity.class);
                mActivity.startActivity(intentMoreActivity);
                break;
            case R.id.lly_loginout:
                // AccountHelper.logout is given the logout row and a callback. The callback opens
                // the login screen and finishes the host activity, so pressing back does not
                // return to this tab.
                AccountHelper.logout(mllyloginout,new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        Intent intentlogout = new Intent(mActivity, LoginActivity.class);
                        mActivity.startActivity(intentlogout);
                        mActivity.finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // Only the response from the signing endpoint is handled. Its data is expected to arrive
        // already parsed as an AlipayBean, because it is cast directly.
        if ("http://203.0.113.10:8080/wzy/app/alipay/sign".equalsIgnoreCase(requestAction)) {
            if (data != null){
                AlipayBean alipayBean = (AlipayBean) data;
                if (alipayBean != null){
                    zhifu(alipayBean);
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        // A failed request only closes the progress dialog; the user sees no message.
        dismissProgressDialog();
    }

    private void zhifu(AlipayBean alipayBean) {
        String info = getNewOrderInfo(alipayBean);

        try {
            // The sign is URL-encoded as UTF-8 and quoted like the other values. If the encoding
            // call throws, the exception is printed and info is sent without the sign fields.
            info = info + "&sign=\"" + URLEncoder.encode(alipayBean.getSign(), "UTF-8") + "\"&sign_type=\"" + alipayBean.getSign_type() + "\"";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Copied into a final local variable so that the anonymous Runnable can read it.
        final String s = info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // PayTask.pay blocks until the payment flow returns, which is why it runs on a
                // separate thread rather than on the UI thread.
                String result = alipay.pay(s, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through mHandler so that the toast is shown on the handler's
                // thread rather than on the worker thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the order as key="value" pairs joined by "&". partner and seller_id are always
     * written; every other field is written only when it is non-empty. Each new pair begins by
     * closing the previous value's quote. For example, with partner P, seller S and only total_fee
     * 0.01 set, the result is partner="P"&seller_id="S"&total_fee="0.01".
     */
    private String getNewOrderInfo(AlipayBean alipayBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(alipayBean.getPartner());

        sb.append("\"&seller_id=\"");
        sb.append(alipayBean.getSeller_id());

        if (!TextUtils.isEmpty(alipayBean.getOut_trade_no())){
            sb.append("\"&out_trade_no=\"");
            sb.append(alipayBean.getOut_trade_no());
        }
        if (!TextUtils.isEmpty(alipayBean.getSubject())){
            sb.append("\"&subject=\"");
            sb.append(alipayBean.getSubject());
        }
        if (!TextUtils.isEmpty(alipayBean.getBody())){
            sb.append("\"&body=\"");
            sb.append(alipayBean.getBody());
        }
        if (!TextUtils.isEmpty(alipayBean.getTotal_fee())){
            sb.append("\"&total_fee=\"");
            sb.append(alipayBean.getTotal_fee());
        }
        if (!TextUtils.isEmpty(alipayBean.getNotify_url())){
            sb.append("\"&notify_url=\"");
            sb.append(alipayBean.getNotify_url());
        }
        if (!TextUtils.isEmpty(alipayBean.getService())){
            sb.append("\"&service=\"");
            sb.append(alipayBean.getService());
        }
        if (!TextUtils.isEmpty(alipayBean.getPayment_type())){
            sb.append("\"&payment_type=\"");
            sb.append(alipayBean.getPayment_type());
        }
        if (!TextUtils.isEmpty(alipayBean.get_input_charset())){
            sb.append("\"&_input_charset=\"");
            sb.append(alipayBean.get_input_charset());
        }
        if (!TextUtils.isEmpty(alipayBean.getIt_b_pay())){
            sb.append("\"&it_b_pay=\"");
            sb.append(alipayBean.getIt_b_pay());
        }
        if (!TextUtils.isEmpty(alipayBean.getShow_url())){
            sb.append("\"&show_url=\"");
            sb.append(alipayBean.getShow_url());
        }

        // 闭合最后一个参数值的引号
        sb.append("\"");

        return new String(sb);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw result string from PayTask, and the status is read
                    // from it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结构确认中");
                    } else {
                        // Any status other than 9000 or 8000 is reported as a failure, with the
                        // raw status code appended.
                        showToast("支付失败"+resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
