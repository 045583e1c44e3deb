/*
 * Tests the form list screen in its pending mode and its query mode, the opening of a record from
 * it, and paging. Paging is driven by the page size carried in the intent's item bean.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.net.model.Tab02Bean;

public class Tab02DetailActivityTest extends FormScreens {

    @Test
    public void pendingListShowsThePendingRecords() throws Exception {
        Tab02DetailActivity detail = start(Tab02DetailActivity.class, pendingForm(0));
        PullToRefreshListView lv = (PullToRefreshListView) detail.findViewById(R.id.lv_tab02_detail);
        waitRows(lv, 3);
        assertEquals("采购订单待审核", text(detail, R.id.tv_title_name));
        // The pending records are listed with the highest number first: CG0005, CG0003, CG0002.
        assertEquals("单号:CG0005", text(row(lv, 0), R.id.item_tab02_soid));
        assertEquals("单号:CG0003", text(row(lv, 1), R.id.item_tab02_soid));
        assertEquals("单号:CG0002", text(row(lv, 2), R.id.item_tab02_soid));
    }

    @Test
    public void queryListShowsAllRecordsAndOpensThemWithoutApproval() throws Exception {
        // tabForm with the fourth tab's grid opens the same screen in query mode, which lists all
        // six records under its own title.
        Tab02DetailActivity detail = start(Tab02DetailActivity.class, tabForm(R.id.rbt_tab4, R.id.gv_tab04, 0));
        PullToRefreshListView lv = (PullToRefreshListView) detail.findViewById(R.id.lv_tab02_detail);
        waitRows(lv, 6);
        assertEquals("采购订单", text(detail, R.id.tv_title_name));
        assertEquals("单号:CG0006", text(row(lv, 0), R.id.item_tab02_soid));

        // Row 5 is the last and oldest record, CG0001, which has already been approved.
        row(lv, 5).performClick();
        final Tab02DetailDtsActivity dts = start(Tab02DetailDtsActivity.class, shadowOf(detail).getNextStartedActivity());
        waitUntil(() -> text(dts, R.id.text_tab02_head_left).contains("状态:审核通过\n审核人:ZS"));
        assertEquals("单号:CG0001", text(dts, R.id.text_tab02_head_soid));
        // Opened from the query list, the record hides its approval button.
        assertEquals(View.GONE, dts.findViewById(R.id.btn_right_button).getVisibility());
    }

    @Test
    public void pullsPageByIdWithoutRepeats() throws Exception {
        Intent intent = pendingForm(0);
        Tab02Bean bean = (Tab02Bean) intent.getSerializableExtra("item");
        // The bean is put back into the intent after the change, so that the screen reads the page
        // size of 2.
        bean.setCountPerPage("2");
        intent.putExtra("item", bean);
        Tab02DetailActivity detail = start(Tab02DetailActivity.class, intent);
        PullToRefreshListView lv = (PullToRefreshListView) detail.findViewById(R.id.lv_tab02_detail);
        waitRows(lv, 2);

        // Page two holds the one remaining pending record, bringing the list to three rows.
        pullUp(lv);
        waitRows(lv, 3);
        assertEquals("单号:CG0002", text(row(lv, 2), R.id.item_tab02_soid));

        // A pull-down reloads page one. The count staying at three with CG0005 first shows that
        // the reload replaces rows rather than adding page one again.
        lv.setRefreshing();
        waitRows(lv, 3);
        assertEquals("单号:CG0005", text(row(lv, 0), R.id.item_tab02_soid));
    }
}
