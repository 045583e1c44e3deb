/*
 * Shows a reduced sample search form, with only a code field and a second style-number field, as a
 * panel pinned to the bottom-right of the screen that covers 70% of the display width and its full
 * height. Pressing the query button copies both texts onto the intent that started this activity
 * and returns it with RESULT_OK, so the caller reads the criteria under the keys "code" and
 * "sstyleno".
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.net.DataTransfer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SearchSamepleISNActivity extends BaseActivity implements
		OnClickListener {
	private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
	private static final int SELECT_TYPE = 0X001;
	private static final int SELECT_VENDORNAME = 0X002;
	private static final int SELECT_SMODEL = 0X003;
	private EditText metcode;
	private EditText metsstyleno;

	private List<JSONObject> vendorlist = new ArrayList<JSONObject>();
	private List<JSONObject> sampletypeid = new ArrayList<JSONObject>();
	private List<JSONObject> smodel = new ArrayList<JSONObject>();
	
	
	private TextView mtvquery;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchsampleisn);
		Window mWindow = getWindow();
		// 设置Gravity属性
		mWindow.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		WindowManager windowManager = getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int densityDpi = dm.densityDpi;
		lp.width = dm.widthPixels * 7 / 10;
		lp.height = dm.heightPixels;
		getWindow().setAttributes(lp);
		init();
		// Views are looked up in initData before initEvents attaches the click listener to the
		// query button.
		initData();
		initEvents();
	}

	private void initEvents() {
		mtvquery.setOnClickListener(this);
	}

	private void init() {
	}

	private void initData() {
		mtvquery = findViewById(R.id.btn_query);
		metcode = findViewById(R.id.txt_code);
		metsstyleno = findViewById(R.id.txt_sstyleno);
			
	}

	public void onClick(View v) {
		Calendar selectdate = Calendar.getInstance();
		selectdate.setTimeInMillis(new Date().getTime());
		switch (v.getId()) {
			
			// The query button is the only view given this listener, so this is the only case that
			// acts.
			case R.id.btn_query: {
				query();
				break;
			}
			
		}
	}
	

	private void query() {
		String code = metcode.getText().toString();
		String sstyleno = metsstyleno.getText().toString();
		getIntent().putExtra("code", code);
		getIntent().putExtra("sstyleno", sstyleno);
		// Finishing right after setResult closes the panel; both texts are returned as typed,
		// without trimming.
		setResult(RESULT_OK, getIntent());
		finish();

	}
}
