/*
 * Shows today's date and a live clock, lets the user check in, check out or make a remarked extra
 * check-in, and lists the day's earlier records. A one-second timer posts to a main-thread handler
 * that refreshes the three clock labels. A check-in button stores the kind in type and starts
 * location; the location callback stores address and coordinates, sends the check-in through
 * signAction and stops location. Every check-in reply, success or failure, triggers the status
 * query, whose reply rebuilds the record list and switches the start and end panels between their
 * unsigned and signed layouts. formid, userName, type, remark and the location fields are shared
 * state that these callbacks fill in turn.
 */
package rensaro.com.easyshare.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.EasyshareApplication;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.LocationService;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SignBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives its own network replies: every request here passes this as listener, so
 * onRequestSucceed and onRequestFailure tell calls apart only by requestAction.
 */
public class SignFormActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener {

    private TextView mtxtsigndate,mtvyqdstarttime,mtvyqdstartaddress,mtvyqdendtime,mtvyqdendaddress;
    private TextView mtvyqdothertime,mtvyqdohteraddress;
    private TextView metsignformstarttime, metsignformendtime, metsignformothertime;
    private TextView mtvsignformstart,mtvsignformend,mtvsignformother;
    private LinearLayout mllystartwqd,mllystartyqd, mllyendwqd,mllyendyqd;
    private LinearLayout mllyotheryqd,mllyotherwqd;
    private PullToRefreshListView mpullToRefreshListView;
    private ListView mlistview;
    private Handler handler;
    private TimerTask task;
    private Timer timer;

    /**
     * Base URL prefix that is joined with an action name and compared against requestAction to
     * recognise which request a reply belongs to.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+ "/" + DataTransfer.getErpvirdir() + "/";

    /**
     * formid and userName come only from a status reply with a non-empty srdata array; address,
     * longitude and latitude come from the last accepted location fix; type is the pending
     * check-in kind, "1" start, "2" end or "0" extra.
     */
    private String address,longitude,latitude,remark,formid,uid,uname,type,userName;
    private LocationService locationService;

    private SignFormAdapter adapter;

    /**
     * Rows of the day's record list; the status reply refills it, and the adapter renders each
     * element as one row.
     */
    private List<JSONObject> beanlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signform);
        setLeftBack();

        setTitleDetail("签到");
        init();
    }

    private void init() {

        TextView mtextview = findViewById(R.id.title_btn_right_text);
        View v = findViewById(R.id.btn_right_button);
        mtextview.setText("历史");
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);


        mtxtsigndate = findViewById(R.id.txt_signdate);
        metsignformstarttime = findViewById(R.id.txt_signformstarttime);
        metsignformendtime = findViewById(R.id.txt_signformendtime);
        metsignformothertime= findViewById(R.id.txt_signformothertime);
        mtvsignformstart = findViewById(R.id.btn_signformstart);
        mtvsignformend = findViewById(R.id.btn_signformend);
        mtvsignformother= findViewById(R.id.btn_signformother);
        mtvyqdstarttime = findViewById(R.id.txt_yqdstarttime);
        mtvyqdstartaddress = findViewById(R.id.txt_yqdstartaddress);
        mtvyqdendtime = findViewById(R.id.txt_yqdendtime);
        mtvyqdendaddress = findViewById(R.id.txt_yqdendaddress);
        mtvyqdothertime= findViewById(R.id.txt_yqdothertime);
        mtvyqdohteraddress= findViewById(R.id.txt_yqdohteraddress);
        mllystartwqd= findViewById(R.id.lly_startwqd);
        mllystartyqd= findViewById(R.id.lly_startyqd);
        mllyendwqd= findViewById(R.id.lly_endwqd);
        mllyendyqd= findViewById(R.id.lly_endyqd);
        mllyotherwqd= findViewById(R.id.lly_otherwqd);
        mllyotheryqd= findViewById(R.id.lly_otheryqd);

        // The pull-to-refresh widget only wraps the inner ListView; rows are attached to the view
        // returned by getRefreshableView.
        mpullToRefreshListView = findViewById(R.id.lv_signform);

        mlistview = mpullToRefreshListView.getRefreshableView();
        mlistview.setAdapter(adapter);

        //获取日期时间并重新格式化
        Calendar calendar = Calendar.getInstance();
        // EEEE yields the full weekday name, and the replace swaps its longer prefix for the
        // shorter one, so the header reads as date followed by a short weekday.
        String startstr = DateFormat.format("yyyy年MM月dd日 EEEE", calendar.getTime()).toString();
        mtxtsigndate.setText(startstr.replace("星期","周"));
        String startstrtime = DateFormat.format("HH:mm:ss", calendar.getTime()).toString();
        metsignformstarttime.setText(startstrtime);
        metsignformendtime.setText(startstrtime);
        metsignformothertime.setText(startstrtime);
        // The adapter is built here and attached again below so that the list is bound to this
        // instance, which shares the beanlist reference filled by the status reply.
        adapter=new SignFormAdapter(this);
        adapter.setData(beanlist);
        mlistview.setAdapter(adapter);

        // The current user's code and name identify whose status the query loads; refresh reuses
        // them.
        uid = AccountHelper.getUser ().getUcode ();
        uname = AccountHelper.getUser ().getUname ();

        mtvsignformstart.setOnClickListener(this);
        mtvsignformend.setOnClickListener(this);
        mtvsignformother.setOnClickListener(this);


        // Created during onCreate on the main thread, so handleMessage runs there and may touch
        // the views; the timer thread only posts messages to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                //获取时间并重新格式化显示
                String startstrtime = DateFormat.format("HH:mm:ss", Calendar.getInstance().getTime()).toString();
                metsignformstarttime.setText(startstrtime);
                metsignformendtime.setText(startstrtime);
                metsignformothertime.setText(startstrtime);
            }
        };
        // Loads today's status as soon as the screen opens, with a progress dialog that the reply
        // callbacks dismiss.
        NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_QRYSIGN_VALUE,uid,uname,showProgressDialog(),this);
    }

    /**
     * Cancelling stops the timer thread so no further ticks are posted while hidden; onStart
     * builds a fresh timer on return. The location listener is removed here and registered again
     * in onStart, which keeps one registration per visible period.
     */
    @Override
    protected void onStop() {
        //结束计时器（连同它的线程）
        if (timer != null) {
            timer.cancel();
        }
        //结束百度定位
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onStop();
    }

    /**
     * Runs on each return to the foreground, so the clock restarts and the location service is
     * re-fetched from the application object before any button can start it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //启动线程，动态更新显示时间
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Each tick posts one message; the handler ignores what and just reads the current
                // time.
                task = new TimerTask() {
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                // A daemon timer does not keep the process alive; the 1000 ms delay and period
                // make the labels update once a second after the initial values set in init.
                timer = new Timer(true);
                //延时1秒后执行，之后每隔1秒执行一次
                timer.schedule(task, 1000, 1000);
            }
        }.start();


        //启动百度定位
        locationService = ((EasyshareApplication) getApplication()).locationService;
        // The listener is added before any button can start location, so the first fix reaches
        // signAction.
        locationService.registerListener(mListener);
        // This local type is separate from the type field; a from extra of 0 or missing uses the
        // default client options, 1 uses the service's other option set, and any other value
        // leaves the options unchanged.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //开始签到
            case R.id.btn_signformstart:
                // Start and end check-ins send nothing yet; the request leaves only when the
                // location callback fires and calls signAction with the type stored next.
                locationService.start();
                type="1";
                break;
            case R.id.btn_signformend:
                locationService.start();
                type="2";
                break;
            // The extra check-in sets type first but starts location only after the remark dialog
            // is confirmed; cancelling leaves type as "0" with no request sent.
            case R.id.btn_signformother:
                type="0";
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dialog = builder.create();
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_signremark, null);
                final Button btnsignconfirm= view.findViewById(R.id.btn_signconfirm);
                final Button btnsigncancel= view.findViewById(R.id.btn_signcancle);
                final EditText editText = view.findViewById(R.id.et_signremark);
                btnsignconfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭自定义的dialog
                        dialog.dismiss();
                        // The remark is stored before location starts because signAction reads it
                        // when the fix arrives.
                        remark = editText.getText().toString();
                        locationService.start();
                    }
                });
                btnsigncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭自定义的dialog
                        dialog.dismiss();
                    }
                });

                dialog.setView(view, 0, 0, 0, 0);
                dialog.show();

                //获取当前Activity所在的窗体
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Reads the display through the activity's window to size the dialog to the screen
                // width.
                Window dialogWindow = this.getWindow();
                WindowManager m = dialogWindow.getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                params.width = d.getWidth(); //宽度为屏幕宽度
                // Gravity is set after show, when the dialog window exists, placing it at the top
                // of the screen.
                dialog.getWindow().setGravity(Gravity.TOP); //自定义dialog显示在屏幕顶部

                break;
            case R.id.btn_right_button:
                Intent intent = new Intent(SignFormActivity.this, HistoryActivity.class);
                startActivity(intent);
                break;
            default:break;
        }
    }

    /**
     * The progress dialog is dismissed first for every reply, since each request here opened one.
     */
    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();

        // Both check-in actions end in a status query, so the panels and list reflect what the
        // server now holds.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_SIGNACTION).equalsIgnoreCase(requestAction) || (HTTP_ACTION + HttpRequest.SRVSIGN_OTHERSIGNACTION).equalsIgnoreCase(requestAction)) {
            showToast("签到成功");
            refresh();
        }
        // The status reply carries two parts: srdata2, the list of today's records, and srdata,
        // whose first element describes the current form.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGN).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson2 = jsonObject.optJSONObject("srdata2");
            JSONArray arrayJson;
            // The list is emptied before parsing, so a reply without an srdata2 array leaves the
            // list blank rather than stale.
            beanlist.clear();
            adapter.notifyDataSetChanged();
            // srdata2 is read as an array only when it is not an object; each element is added as
            // a raw JSONObject row.
            if (dataJson2 == null) {
                arrayJson = jsonObject.optJSONArray("srdata2");
                if (arrayJson != null && arrayJson.length() > 0) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        beanlist.add(arrayJson.getJSONObject(i));
                        if (beanlist != null) {
                            adapter.setData(beanlist);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

                // As with srdata2, the status panels update only when srdata is a non-empty array;
                // otherwise they keep their previous state.
                JSONObject dataJson = jsonObject.optJSONObject("srdata");
                if (dataJson == null) {
                    arrayJson = jsonObject.optJSONArray("srdata");
                    if (arrayJson != null && arrayJson.length() > 0) {
                        // Only index 0 is decoded; formid from its ID is the form every later
                        // check-in is sent against.
                        SignBean signBean = (SignBean) StringToObj.decode(arrayJson.getString(0), SignBean.class);
                        formid = Integer.toString(signBean.getID());
                        userName = signBean.getUserName();
                        // UpFlag 1 means the start check-in is done: its time and address are
                        // shown and the end button becomes available.
                        if (signBean.getUpFlag() == 1) {
                            mllystartwqd.setVisibility(View.GONE);
                            mllystartyqd.setVisibility(View.VISIBLE);
                            String resultstart;
                            // For a value like yyyy-MM-dd HH:mm:ss, characters 11 to 15 are HH:mm,
                            // so a time part of 08:30:15 shows 08:30; null or up to 10 characters
                            // shows blank.
                            if (signBean.getUpDate1() == null || signBean.getUpDate1().length() <= 10) {
                                resultstart = "";
                            } else {
                                resultstart = signBean.getUpDate1().substring(11, 16);
                            }
                            mtvyqdstarttime.setText(resultstart);
                            mtvyqdstartaddress.setText(signBean.getUpAddress());
                            mllyendwqd.setVisibility(View.VISIBLE);
                            mllyendyqd.setVisibility(View.GONE);
                            mtvsignformend.setVisibility(View.VISIBLE);
                            //判断是否签退
                            if (signBean.getDownFlag() == 1) {
                                // DownFlag 1 swaps the unsigned end panel for the signed one with
                                // its time and address.
                                mllyendwqd.setVisibility(View.GONE);
                                mllyendyqd.setVisibility(View.VISIBLE);
                                String resultend;
                                if (signBean.getDownDate() == null || signBean.getDownDate().length() <= 10) {
                                    resultend = "";
                                } else {
                                    resultend = signBean.getDownDate().substring(11, 16);
                                }
                                mtvyqdendtime.setText(resultend);
                                mtvyqdendaddress.setText(signBean.getDownAddress());
                            } else {
                                mllyendwqd.setVisibility(View.VISIBLE);
                                mllyendyqd.setVisibility(View.GONE);
                                mtvsignformend.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Without a start check-in the end button is hidden, so an end
                            // check-in can only be made after the start one is recorded.
                            mllystartwqd.setVisibility(View.VISIBLE);
                            mllystartyqd.setVisibility(View.GONE);
                            mllyendwqd.setVisibility(View.GONE);
                            mllyendyqd.setVisibility(View.VISIBLE);
                            mtvyqdendtime.setText("");
                            mtvyqdendaddress.setText("");
                            mtvsignformend.setVisibility(View.GONE);
                        }
                    }
                }

        }


    }

    /**
     * Re-queries today's status with the same user code and name as the initial load.
     */
    private void refresh() {
        NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_QRYSIGN_VALUE, uid, uname, showProgressDialog(), this);

    }

    /**
     * Only check-in failures show a message; a failed status query just closes the progress
     * dialog.
     */
    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog ();

        // A failed check-in still re-queries so the panels match the server state.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_SIGNACTION).equalsIgnoreCase(requestAction) || (HTTP_ACTION + HttpRequest.SRVSIGN_OTHERSIGNACTION).equalsIgnoreCase(requestAction)) {
            showToast("签到失败");
            refresh();
        }
    }

    /**
     * type selects the request: "0" sends the extra check-in with the remark, "1" and "2" send a
     * normal check-in with type as its kind; any other value, including null, sends nothing.
     */
    private void signAction(){
        if("0".equals(type)){
            NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_OTHERSIGNACTION_VALUE,formid,remark,address,longitude,latitude,showProgressDialog(),this);
        }
        if("1".equals(type)){
            NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_SIGNACTION_VALUE,formid,type,address,longitude,latitude,showProgressDialog(),this);
        }
        if("2".equals(type)){
            NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_SIGNACTION_VALUE,formid,type,address,longitude,latitude,showProgressDialog(),this);
        }

    }

    /*****
     *
     * 接收定位结果，开始签到
     *
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results of the server-error type are ignored and location keeps running, so a later
            // fix can still complete the check-in.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                address = location.getAddrStr();    // 获取地址信息
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                signAction();
                // Stopping after the first accepted fix makes each button press send at most one
                // request.
                locationService.stop();
            }
        }

    };

    /**
     * Renders each record row with its time, the user name from the latest status reply and the
     * record's address.
     */
    class SignFormAdapter extends BaseListAdapter<JSONObject>{

        public SignFormAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, JSONObject item) throws JSONException {

            // Rows are recycled: a new view stores its TextViews in a holder set as its tag, and
            // reused views take the holder back from the tag.
            ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_historydetail, null);

                holder = new ViewHolder();
                holder.msigndate= convertView.findViewById(R.id.tv_itemsigndate);
                holder.msignname = convertView.findViewById(R.id.txt_historystarttime);
                holder.msignaddress = convertView.findViewById(R.id.txt_historystartaddress);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if(item!=null){
                // Takes HH:mm from a ReportDate of more than 10 characters, as in the status
                // panels; getString throws JSONException if ReportDate or Address is missing.
                String resultdate = item.getString("ReportDate").length() > 10 ? item.getString("ReportDate").substring(11, 16) : "";
                holder.msigndate.setText(resultdate);
                // Every row shows userName from the current status reply, not a field of the row's
                // own JSON.
                holder.msignname.setText(userName);
                holder.msignaddress.setText(item.getString("Address"));
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), Tab02DetailDtsActivity.class);
                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        /**
         * Caches one row's three TextViews so findViewById runs only when the row is first
         * inflated.
         */
        private class ViewHolder {
            TextView msigndate;
            TextView msignname;
            TextView msignaddress;
        }
    }
}
