package rensaro.com.easyshare.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

/** Helpers of the forms tests: the pending tab's form cells and the record lists. */
public abstract class FormScreens extends ServerTest {

    /** Logs in, opens the pending tab and taps form cell i; returns the intent it starts. */
    protected Intent pendingForm(int i) throws Exception {
        return tabForm(R.id.rbt_tab2, R.id.gv_tab02, i);
    }

    /** Logs in, opens the tab and taps form cell i of its grid; returns the intent it starts. */
    protected Intent tabForm(int tab, int gridId, final int i) throws Exception {
        AppStartActivity main = loginMain();
        ((RadioGroup) main.findViewById(R.id.rg_appstart_tabs)).check(tab);
        shadowOf(Looper.getMainLooper()).idle();
        final GridView grid = ((PullToRefreshGridView) main.findViewById(gridId)).getRefreshableView();
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > i);
        grid.getAdapter().getView(i, null, grid).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    protected static ListView list(PullToRefreshListView view) {
        return view.getRefreshableView();
    }

    protected static int count(PullToRefreshListView view) {
        return list(view).getAdapter() == null ? 0 : list(view).getAdapter().getCount();
    }

    protected static View row(PullToRefreshListView view, int i) {
        return list(view).getAdapter().getView(i, null, list(view));
    }

    /** Waits until the list shows n rows. */
    protected static void waitRows(final PullToRefreshListView view, final int n) throws Exception {
        waitUntil(() -> count(view) == n && !view.isRefreshing());
    }

    /** A finger drag upwards over the list: the pull-up that loads the next page. */
    protected static void pullUp(PullToRefreshListView view) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
