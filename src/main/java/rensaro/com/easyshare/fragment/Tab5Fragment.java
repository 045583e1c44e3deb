/*
 * Shows the current user's two names, opens other screens from four rows, and starts a payment
 * when the amount text is tapped. The payment runs as a chain: alipaysign asks the server to sign
 * an order built from fixed values, and onRequestSucceed passes the returned AlipayBean to zhifu.
 * zhifu turns the bean into a quoted key=value string with getNewOrderInfo, appends the sign, and
 * runs PayTask on a new thread. That thread posts the result string to mHandler, whose
 * handleMessage shows a toast chosen by the status code.
 */
package rensaro.com.easyshare.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;

import rensaro.com.easyshare.AppContext;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.AboutActivity;
import rensaro.com.easyshare.activity.LoginActivity;
import rensaro.com.easyshare.activity.SetActivity;
import rensaro.com.easyshare.activity.UpdatePwdActivity;
import rensaro.com.easyshare.base.fragments.BaseFragment;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.NetworkAPI2;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.AlipayBean;
import rensaro.com.easyshare.view.PayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

public class Tab5Fragment extends BaseFragment implements NetworkConnectListener {

    @Bind(R.id.txt_tab05_head_text)
    TextView mtab05headtext;
    @Bind(R.id.lly_updatepwd)
    LinearLayout mllyupdatepassword;//修改密码
    @Bind(R.id.lly_about)
    LinearLayout mllyabout;//关于我们
    @Bind(R.id.lly_set)
    LinearLayout mllyset;//设置
    @Bind(R.id.lly_loginout)
    LinearLayout mllyloginout;
    @Bind(R.id.txt_amount)
    TextView mamount;

    @Bind(R.id.txt_tab05_head_name)
    TextView mtab05headname;//用户名
    @Bind(R.id.tv_title_name)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.view_tab05;
    }

    @Override
    protected void initData() {
        super.initData();
        initPage();
        // The amount view is wired here by hand, outside the @OnClick list, so the binder leaves
        // its clicks alone.
        mamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipaysign();
            }
        });
    }

    private void alipaysign() {

        String out_trade_no = "ZW8GD2YITJG57R1";
        String subject = "1";
        String body = "1";
        String total_fee ="0.01";
        String notify_url = "http://www.xxx.com";
        String service = "mobile.securitypay.pay";
        String payment_type ="1";
        String it_b_pay = "30s";
        // The reply comes back through onRequestSucceed or onRequestFailure, because this fragment
        // is passed as the listener.
        NetworkAPI2.getNetworkAPI().alipaysign(
                out_trade_no,
                subject,
                body,
                total_fee,
                notify_url,
                service,
                payment_type,
                it_b_pay,
                null,
                this);
    }

    private void initPage() {
        tv.setText("我");
        // Both names are read from the account once, when the page is built.
        mtab05headtext.setText(AccountHelper.getUser().getVname());
        mtab05headname.setText(AccountHelper.getUser().getUname());
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction,
                                 Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // Only the sign endpoint's reply is acted on, and its data must already be an AlipayBean;
        // any other type makes the cast throw ClassCastException.
        if ("http://203.0.113.10:8080/wzy/app/alipay/sign".equalsIgnoreCase(requestAction)) {
            if (data != null) {
                AlipayBean alipayBean = (AlipayBean) data;
                if (alipayBean != null)
                    zhifu(alipayBean);
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg,
                                 String requestAction, Integer requestMark) {
        // A failed sign request only closes the progress dialog; no payment starts and nothing is
        // shown.
        dismissProgressDialog();
    }

    @OnClick({R.id.lly_updatepwd, R.id.lly_about, R.id.lly_set, R.id.lly_loginout})
    protected void onClick(View v) {
        Intent intent = null;
        // Each branch starts one screen, except logout, which hands AccountHelper.logout a
        // callback that opens the login screen and finishes the host activity.
        switch (v.getId()) {
            case R.id.lly_updatepwd:
                intent = new Intent(mContext, UpdatePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_about:
                intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_set:
                intent = new Intent(mContext, SetActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_loginout:
                AccountHelper.logout(mllyloginout,new Runnable() {
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        Intent intentlogout = new Intent(mContext, LoginActivity.class);
                        startActivity(intentlogout);
                        getActivity().finish();
                    }});
                break;
        }
    }

    /**
     * Tag that marks a Message as a payment result; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult is built from the raw string that PayTask.pay returned and
                    // supplies the status compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppContext.showToast("支付成功");
                    }
                    else if(TextUtils.equals(resultStatus, "8000"))
                    {
                        //代表支付结构确认中
                        AppContext.showToast("支付结构确认中");
                    }else
                    {
                        // Any other status, null included, lands here and is appended to the
                        // failure message.
                        AppContext.showToast("支付失败"+resultStatus);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    private void zhifu(AlipayBean alipayBean) {
        // info starts as the quoted order fields. The sign is URL-encoded as UTF-8, and both sign
        // pairs are appended in the same quoted style.
        String info = getNewOrderInfo(alipayBean);
        try {
            info += "&sign=\"" + URLEncoder.encode(alipayBean.getSign(), "UTF-8") +
                    "\"&" + "sign_type=\"" + alipayBean.getSign_type() + "\"";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final String orderInfo = info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // pay returns its result string directly, so it runs on payThread and the result
                // is handed to mHandler instead of being used here.
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * partner and seller_id are always written, even when empty or null (null becomes the text
     * null); every other field is added only when non-empty. Each pair after the first opens with
     * a quote and &, which closes the previous value, and the final append closes the last one.
     * For example, partner P, seller S and only subject 1 give
     * partner="P"&seller_id="S"&subject="1".
     */
    private String getNewOrderInfo(AlipayBean alipayBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(alipayBean.getPartner());
        sb.append("\"&seller_id=\"");
        sb.append(alipayBean.getSeller_id());
        if (!TextUtils.isEmpty(alipayBean.getOut_trade_no())) {
            sb.append("\"&out_trade_no=\"");
            sb.append(alipayBean.getOut_trade_no());
        }
        if (!TextUtils.isEmpty(alipayBean.getSubject())) {
            sb.append("\"&subject=\"");
            sb.append(alipayBean.getSubject());
        }
        if (!TextUtils.isEmpty(alipayBean.getBody())) {
            sb.append("\"&body=\"");
            sb.append(alipayBean.getBody());
        }
        if (!TextUtils.isEmpty(alipayBean.getTotal_fee())) {
            sb.append("\"&total_fee=\"");
            sb.append(alipayBean.getTotal_fee());
        }
        if (!TextUtils.isEmpty(alipayBean.getNotify_url())) {
            sb.append("\"&notify_url=\"");
            sb.append(alipayBean.getNotify_url());
        }
        if (!TextUtils.isEmpty(alipayBean.getService())) {
            sb.append("\"&service=\"");
            sb.append(alipayBean.getService());
        }
        if (!TextUtils.isEmpty(alipayBean.getPayment_type())) {
            sb.append("\"&payment_type=\"");
            sb.append(alipayBean.getPayment_type());
        }
        if (!TextUtils.isEmpty(alipayBean.get_input_charset())) {
            sb.append("\"&_input_charset=\"");
            sb.append(alipayBean.get_input_charset());
        }
        if (!TextUtils.isEmpty(alipayBean.getIt_b_pay())) {
            sb.append("\"&it_b_pay=\"");
            sb.append(alipayBean.getIt_b_pay());
        }
        if (!TextUtils.isEmpty(alipayBean.getShow_url())) {
            sb.append("\"&show_url=\"");
            sb.append(alipayBean.getShow_url());
        }
        sb.append("\"");
        return sb.toString();
    }
}
