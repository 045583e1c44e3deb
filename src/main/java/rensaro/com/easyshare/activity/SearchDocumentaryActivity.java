/*
 * Shows a document search form as a panel pinned to the bottom-right of the screen and hands the
 * entered criteria back to the screen that started it. Tapping either date field opens
 * CalendarActivity for a result, and onActivityResult writes the returned date into the field that
 * was tapped. The query button copies every field onto the launching intent as extras and finishes
 * with RESULT_OK, so the caller reads the criteria from the result intent under the keys used in
 * query.
 */
package rensaro.com.easyshare.activity;

import android.content.Intent;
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

import java.util.Calendar;
import java.util.Date;

/**
 * 单证查询页面
 *
 */
public class SearchDocumentaryActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * One request code serves both date fields; the "vid" extra sent with the request and read
	 * back from the result tells onActivityResult which field to fill.
	 */
	private int REQUESTCODE_DATE = 0X12D;
	private EditText metformno;
	private EditText metvendorname;
	private EditText metitemmodel;
	private EditText metshopvendorname;
	private EditText metsaleopname;
	private TextView mtvbegindate;
	private TextView mtvenddate;

	private TextView mtvquery;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchdocumentary);
		Window mWindow = getWindow();
		// 设置Gravity属性
		mWindow.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		WindowManager windowManager = getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int densityDpi = dm.densityDpi;
		// Integer arithmetic multiplies before dividing, so a 1080-pixel-wide display gives 1080 *
		// 7 / 10 = 756 pixels, while the height takes the whole display.
		lp.width = dm.widthPixels * 7 / 10;
		lp.height = dm.heightPixels;
		getWindow().setAttributes(lp);
		// initData must run before initEvents, because initEvents registers listeners on the views
		// that initData looks up; in the other order those fields would still be null.
		init();
		initData();
		initEvents();
	}

	private void initEvents() {
		mtvquery.setOnClickListener(this);
		mtvbegindate.setOnClickListener(this);
		mtvenddate.setOnClickListener(this);
	}

	private void init() {
	}

	private void initData() {
		mtvquery = findViewById(R.id.btn_query);
		metformno = findViewById(R.id.txt_formno);
		metvendorname = findViewById(R.id.txt_vendorname);
		metitemmodel = findViewById(R.id.txt_itemmodel);
		metshopvendorname = findViewById(R.id.txt_shopvendorname);
		metsaleopname = findViewById(R.id.txt_saleopname);
		mtvbegindate = findViewById(R.id.txt_begindate);
		mtvenddate = findViewById(R.id.txt_enddate);

	}

	public void onClick(View v) {
		Calendar selectdate = Calendar.getInstance();
		selectdate.setTimeInMillis(new Date().getTime());
		switch (v.getId()) {
		case R.id.txt_begindate: {
			Intent intent = new Intent(v.getContext(), CalendarActivity.class);
			intent.putExtra("vid", v.getId());

			startActivityForResult(intent, REQUESTCODE_DATE);
			break;
		}
		case R.id.txt_enddate: {
			Intent intent = new Intent(v.getContext(), CalendarActivity.class);
			intent.putExtra("vid", v.getId());

			startActivityForResult(intent, REQUESTCODE_DATE);
			break;
		}
		case R.id.btn_query: {
			query();
			break;
		}
		}
	}

	private void query() {
		String formno = metformno.getText().toString();
		String vendroname = metvendorname.getText().toString();
		String itemmodel = metitemmodel.getText().toString();
		String shopvendroname = metshopvendorname.getText().toString();
		String saleopname = metsaleopname.getText().toString();
		// Only the two dates are trimmed; the other fields are returned with whatever whitespace
		// the user typed.
		String begindate = mtvbegindate.getText().toString().trim();
		String enddate = mtvenddate.getText().toString().trim();

		// The extras go onto the intent that started this activity, which is then returned as the
		// result, so the caller must read these exact key spellings.
		getIntent().putExtra("formno", formno);
		getIntent().putExtra("vendroname", vendroname);
		getIntent().putExtra("saleopname", saleopname);
		getIntent().putExtra("itemmodel", itemmodel);
		getIntent().putExtra("shopvendorname", shopvendroname);
		getIntent().putExtra("begindate", begindate);
		getIntent().putExtra("enddate", enddate);
		setResult(RESULT_OK, getIntent());
		finish();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUESTCODE_DATE && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String date = bundle.getString("makedate");
			int vid = bundle.getInt("vid");
			// Any result whose vid is not the begin-date view id fills the end date, including a
			// result with no vid, for which Bundle.getInt yields 0.
			if (vid == R.id.txt_begindate) {
				mtvbegindate.setText(date);
			} else {
				mtvenddate.setText(date);
			}
		}
	}

}
