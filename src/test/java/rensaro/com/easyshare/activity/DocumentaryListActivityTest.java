/*
 * Tests the order follow-up list and shares its helpers with DataItemListActivityTest. rows, count
 * and rowText read the pull-to-refresh list by id. search goes through the title button, the
 * calendar screen for each date and the query button, then feeds the result back to the list. The
 * tests cover the seeded list, narrowing by form number and dates, opening a row's detail,
 * retrying a failed page on pull-up and the updateflag filter.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

public class DocumentaryListActivityTest extends ServerTest {

    /** The list's rows (without header/footer views). */
    static ListAdapter rows(Activity activity) {
        ListView lv = ((PullToRefreshListView) activity.findViewById(R.id.gv_tab02)).getRefreshableView();
        return lv.getAdapter();
    }

    static int count(Activity activity) {
        ListAdapter a = rows(activity);
        // A null adapter before the first load counts as 0, so waits can check this before any
        // data arrives.
        return a == null ? 0 : a.getCount();
    }

    static String rowText(Activity activity, int position) {
        ListView lv = ((PullToRefreshListView) activity.findViewById(R.id.gv_tab02)).getRefreshableView();
        // The row is built with a null convertView, so its text is read without layout. Only
        // item_left's text is returned.
        return text(rows(activity).getView(position, null, lv), R.id.item_left);
    }

    /** Opens the search panel from the title button, fills it and hands its result back. */
    static void search(Activity list, String formno, String begindate, String enddate) throws Exception {
        list.findViewById(R.id.btn_right_button).performClick();
        // The title button starts the search screen for a result. The same intent later carries
        // the reply back to the list.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        SearchDocumentaryActivity search = Robolectric.buildActivity(SearchDocumentaryActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.txt_formno)).setText(formno);
        // Begin date is picked before end date, each through its own calendar round trip.
        pickDate(search, R.id.txt_begindate, begindate);
        pickDate(search, R.id.txt_enddate, enddate);
        search.findViewById(R.id.btn_query).performClick();
        // The query button must finish the search screen. Its result intent carries the criteria
        // back.
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    /** The date comes from the calendar screen, which gets the field's id and sends it back. */
    private static void pickDate(Activity search, int field, String date) {
        search.findViewById(field).performClick();
        Intent calendar = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // vid sends back the field id the calendar was started with, so the search screen knows
        // which field gets the date.
        Intent picked = new Intent().putExtra("makedate", date)
                .putExtra("vid", calendar.getIntExtra("vid", 0));
        shadowOf(search).receiveResult(calendar, Activity.RESULT_OK, picked);
        // The field must show the returned date exactly as given.
        assertEquals(date, text(search, field));
    }

    @Test
    public void listsOwnOrdersAndSearchByFormNoAndDatesNarrowsIt() throws Exception {
        login("HT", "001", "1");
        final DocumentaryListActivity list = start(DocumentaryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryListActivity.class));
        waitUntil(() -> count(list) == 3);
        assertEquals("SO181212　800米　2018-12-12\n产品：S3003/真丝双绉/16mm/SC-16\n客户：瑞丰贸易\n工厂：东方印染厂",
                rowText(list, 0));

        // the end day is included: the order of 2018-12-05 10:30
        search(list, "181205", "2018-12-01", "2018-12-05");
        // Form number 181205 with the range 2018-12-01 to 2018-12-05 leaves only SO181205.
        waitUntil(() -> count(list) == 1);
        assertTrue(rowText(list, 0).startsWith("SO181205"));

        // a row opens the order's detail by its ID
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.gv_tab02)).getRefreshableView();
        rows(list).getView(0, null, lv).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DocumentaryActivity.class.getName(), detail.getComponent().getClassName());
        // The id extra is a String; "2" is the ID of that order.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void pullUpAfterAFailedPageAsksForThatPageAgain() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Each pass copies every ZS order, so 3 become 6 and then 12. The first page then
            // shows 10, and a later pull-up brings the other 2.
            server.db().update("INSERT INTO DocOrder(FormNo, OrderDate, VendorName, ShopVendorName, SaleOPID, SaleOPName)"
                    + " SELECT FormNo, OrderDate, VendorName, ShopVendorName, SaleOPID, SaleOPName FROM DocOrder WHERE SaleOPID='ZS'");
        }
        login("HT", "001", "1");
        final DocumentaryListActivity list = start(DocumentaryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryListActivity.class));
        waitUntil(() -> count(list) == 10);
        offline();
        // The offline pull-up fails. The online one must ask for the same page, so the count
        // reaches 12 instead of staying at 10.
        SampleScreens.pullUp(list);
        online();
        SampleScreens.pullUp(list);
        waitUntil(() -> count(list) == 12);
    }

    @Test
    public void homeRowFlagListsOnlyUpdatedOrders() throws Exception {
        login("HT", "001", "1");
        // the home row 订单跟单 opens the list with updateflag 1
        final DocumentaryListActivity list = start(DocumentaryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryListActivity.class).putExtra("updateflag", 1));
        // With updateflag 1, two of the three orders remain, newest first.
        waitUntil(() -> count(list) == 2);
        assertTrue(rowText(list, 0).startsWith("SO181212"));
        assertTrue(rowText(list, 1).startsWith("SO181201"));
    }
}
