/*
 * Tests QueryActivity, launched with the extras of the pending form intent from pendingForm(0).
 * Typed text narrows the list, and tapping a row opens Tab02DetailDtsActivity with that record's
 * ID and closes the query screen. A filter set in the more query popup must still apply after a
 * pull-up for the next page and after a pull-down refresh. Tab04DetailActivity must open with no
 * extras and show an empty list.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import rensaro.com.easyshare.R;

public class QueryActivityTest extends FormScreens {

    @Test
    public void typedTextFindsPendingRecords() throws Exception {
        Intent pending = pendingForm(0);
        // Only the extras are copied into a bare intent, so the query screen gets the pending
        // form's parameters without its target.
        QueryActivity query = start(QueryActivity.class, new Intent().putExtras(pending.getExtras()));
        PullToRefreshListView lv = (PullToRefreshListView) query.findViewById(R.id.lv_tab02_detailquery);
        ((EditText) query.findViewById(R.id.txt_query)).setText("新达");
        // The search runs as the text changes, with no button press, so the test waits for the
        // single match.
        waitRows(lv, 1);
        assertEquals("单号:CG0002", text(row(lv, 0), R.id.item_tab02_soid));

        row(lv, 0).performClick();
        Intent record = shadowOf(query).getNextStartedActivity();
        assertEquals(Tab02DetailDtsActivity.class.getName(), record.getComponent().getClassName());
        // The record's ID goes as an int extra, and a missing extra would read as the default 0.
        assertEquals(2, record.getIntExtra("ID", 0));
        // Opening a record also finishes the query screen.
        assertTrue(query.isFinishing());
    }

    @Test
    public void moreQueryStaysForTheNextPageAndThePullDown() throws Exception {
        Intent pending = pendingForm(0);
        QueryActivity query = start(QueryActivity.class, new Intent().putExtras(pending.getExtras()));
        final PullToRefreshListView lv = (PullToRefreshListView) query.findViewById(R.id.lv_tab02_detailquery);
        query.findViewById(R.id.btn_morequery).performClick();
        // The popup is reached through the application's latest popup window, not through the
        // activity's views.
        View pop = shadowOf(query.getApplication()).getLatestPopupWindow().getContentView();
        LinearLayout items = (LinearLayout) pop.findViewById(R.id.lly_queryitem);
        ((EditText) items.getChildAt(0).findViewById(R.id.txt_detaildtsgdright)).setText("0005");
        // Confirming the popup runs the query with the typed value in its first field.
        pop.findViewById(R.id.btn_morequerysure).performClick();
        waitRows(lv, 1);

        // With only one match the next page adds nothing, so the count stays at one.
        pullUp(lv);
        waitUntil(() -> !lv.isRefreshing());
        assertEquals(1, count(lv));
        // A pull-down refresh must rerun the same filter rather than load all records.
        lv.setRefreshing();
        waitUntil(() -> !lv.isRefreshing());
        assertEquals(1, count(lv));
        assertEquals("单号:CG0005", text(row(lv, 0), R.id.item_tab02_soid));
    }

    @Test
    public void pendingDetailListOpensWithoutExtras() {
        // An intent without extras must still open the screen with its title.
        Tab04DetailActivity tab04 = start(Tab04DetailActivity.class, new Intent());
        assertEquals("待审核明细", text(tab04, R.id.tv_title_name));
        assertEquals(0, count((PullToRefreshListView) tab04.findViewById(R.id.lv_tab04_detail)));
    }
}
