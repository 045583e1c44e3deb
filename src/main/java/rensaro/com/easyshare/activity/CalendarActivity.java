/*
 * Shows a month calendar in a window pinned to the bottom of the screen and returns the tapped day
 * to the caller. Selecting a date puts it as yyyy-MM-dd under makedate into the launching intent,
 * together with the vid and tag extras the activity was started with, then sets RESULT_OK and
 * closes. The first display and each month change run a background task that fetches lists of
 * dates for that month. Those dates are marked on the calendar once at least two lists come back.
 */
package rensaro.com.easyshare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历
 *
 */
public class CalendarActivity extends Activity implements View.OnClickListener {
	private CalendarView calendar;
	private String tag;
	private int vid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
		Window mWindow = this.getWindow();
		mWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		WindowManager windowManager = this.getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
		// vid defaults to 0 and tag to null when absent; both are sent back unchanged with the
		// result.
		vid = getIntent().getIntExtra("vid", 0);
		tag = getIntent().getStringExtra("tag");
		lp.width = display.getWidth();
		// The window spans the full width and 6/10 of the height, multiplying before dividing in
		// integers; a 1920-pixel-high display gives 1152.
		lp.height = display.getHeight() * 6 / 10;
		this.getWindow().setAttributes(lp);
		initView();
		initEvent();
	}

	private void initView() {
		calendar = findViewById(R.id.calendar);
	}

	private void initEvent() {
		calendar.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
			@Override
			public void onDateUnselected(Date date) {
			}

			@Override
			public void onDateSelected(Date date) {
				Calendar selectdate = Calendar.getInstance();
				selectdate.setTimeInMillis(date.getTime());
				String startstr = DateFormat.format("yyyy-MM-dd", selectdate.getTime()).toString();
				Log.i("startstr", startstr);
				// Reuses the launching intent, so the caller's original extras travel back along
				// with the new ones.
				Intent resultIntent = getIntent();
				Bundle bundle = new Bundle();
				bundle.putString("makedate", startstr);
				bundle.putInt("vid", vid);
				bundle.putString("tag", tag);
				resultIntent.putExtras(bundle);
				setResult(RESULT_OK, resultIntent);
				finish();
			}
		});

		calendar.setOnMonthChangedListener(new CalendarView.OnMonthChangedListener() {

			@Override
			public void onChangedToPreMonth(Date dateOfMonth) {
				new GetCalendarsOfMonthTask(dateOfMonth).execute();
			}

			@Override
			public void onChangedToNextMonth(Date dateOfMonth) {
				new GetCalendarsOfMonthTask(dateOfMonth).execute();
			}
		});
		// Loads marks for the current month once the listeners are in place.
		new GetCalendarsOfMonthTask(Calendar.getInstance().getTime()).execute();
	}

	/**
	 * calsList is filled in doInBackground on a worker thread and read in onPostExecute on the
	 * main thread; AsyncTask runs the two in that order.
	 */
	class GetCalendarsOfMonthTask extends AsyncTask<Object, Object, String> {
		Date dateOfMonth;
		List<List<Calendar>> calsList;

		public GetCalendarsOfMonthTask(Date dateOfMonth) {
			this.dateOfMonth = dateOfMonth;
		}

		@Override
		protected String doInBackground(Object... params) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateOfMonth);
			// Calendar.MONTH is zero-based, so 1 is added: March, index 2, is sent as "3". Year
			// and month are passed as strings.
			calsList = getCalendarsOfMonth("" + cal.get(Calendar.YEAR), "" + (cal.get(Calendar.MONTH) + 1));
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// At least two lists are needed; with fewer, nothing is marked.
			if (calsList != null && calsList.size() > 1) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(dateOfMonth);
				// Passes the zero-based month straight from Calendar. The first list is marked
				// with flags false, true and the second with true, false.
				calendar.markDatesOfMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), false, true, calsList.get(0));
				calendar.markDatesOfMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), true, false, calsList.get(1));
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	private List<List<Calendar>> getCalendarsOfMonth(final String year, final String month) {
		List<List<Calendar>> data = new ArrayList<List<Calendar>>();
		return data;
	}
}
