/*
 * Shows a settings screen with one editable parameter, P1, that is loaded from and saved to the
 * server. Creation starts a query request with a progress dialog, and its response fills the edit
 * field from the first row of srdata. The save button sends the field's text as the new P1 value,
 * and the callbacks toast success or failure for that save.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity implements OnClickListener,
		NetworkConnectListener {
	private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
	/**
	 * Name of the parameter column that is read from the query response and also sent when saving.
	 */
	private static final String FIELDNAME = "P1";
	private TextView btnsave;

	private EditText pagenum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		// initData must come first, because initEvent attaches the listener to btnsave, which
		// initData looks up.
		initData();
		initEvent();
	}

	private void initEvent() {
		NetworkAPI.getNetworkAPI().srvcreateform(
				HttpRequest.SRVCREATEFORM_QRYPARAMETER_VALUE, showProgressDialog(),
				this);
		btnsave.setOnClickListener(this);
	}

	private void initData() {
		setLeftBack();
		setTitleDetail("设置");
		pagenum = findViewById(R.id.edit_pagenum);
		btnsave = findViewById(R.id.btn_save);
	}

	@Override
	public void onRequestSucceed(Object data, String requestAction,
			Integer requestMark) throws JSONException {
		dismissProgressDialog();
		if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_QRYPARAMETER).equalsIgnoreCase(requestAction)) {
			JSONObject jsonObject = new JSONObject(data.toString());
			JSONObject dataJson = jsonObject.optJSONObject("srdata");
			if (dataJson == null) {
				JSONArray arrayJson = jsonObject.optJSONArray("srdata");
				// An empty or missing array leaves the field as the layout defines it; a first row
				// without P1 throws out of this callback.
				if (arrayJson != null && arrayJson.length() > 0) {
					JSONObject firstRow = arrayJson
							.getJSONObject(0);
					pagenum.setText(firstRow.getString(FIELDNAME));
				}
			}
		}
		if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_SETPARAMETER).equalsIgnoreCase(requestAction)) {
			showToast("修改成功");
		}
	}

	@Override
	public void onRequestFailure(int error, String errorMsg,
			String requestAction, Integer requestMark) {
		dismissProgressDialog();
		if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_SETPARAMETER).equalsIgnoreCase(requestAction)) {
			showToast("修改失败");
		}
	}

	@Override
	public void onClick(View v) {
		// btnsave is the only view given this listener, so each tap sends the current text,
		// including unchanged or empty text.
		NetworkAPI.getNetworkAPI().srvcreateform(
				HttpRequest.SRVCREATEFORM_SETPARAMETER_VALUE, FIELDNAME,
				pagenum.getText().toString(), null, this);
	}

}
