/*
 * Covers the sign history list and a record's detail screen. list unwraps the pull-to-refresh view
 * found by id. clickRow builds a row from the adapter, clicks it and returns the intent that
 * starts. The first test reads one record's start, end and other sign entries on the detail
 * screen. The second replaces the server route for the history query with one that puts a null row
 * first, then checks that every remaining row still opens the detail screen.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import easyshare.server.Reply;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

/** The own sign history and a record's detail, from the seeded records of user 001. */
public class HistoryActivityTest extends ServerTest {

    static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Clicks row position of the list as the list shows it and returns the screen it starts. */
    static Intent clickRow(Activity activity, ListView list, int position) {
        // A null convertView gives a fresh row carrying its click handling, so rows need not be
        // laid out on screen.
        list.getAdapter().getView(position, null, list).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void historyListsRecordsAndDetailShowsBothSigns() throws Exception {
        login("HT", "001", "1");
        HistoryActivity history = start(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        final ListView rows = list(history, R.id.lv_history);
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        // Row 1 is the record dated 2018-12-18, which has both a start and an end time.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("2018-12-18", text(row, R.id.txt_itemdate_date));
        assertEquals("08:35", text(row, R.id.txt_signstarttime));
        assertEquals("17:58", text(row, R.id.txt_signendtime));

        Intent intent = clickRow(history, rows, 1);
        assertEquals(HistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        final HistoryDetailActivity detail = start(HistoryDetailActivity.class, intent);
        // The detail's title becomes the record's date once loaded. Waiting on it ensures the
        // fields below are filled.
        waitUntil(() -> "2018-12-18".equals(text(detail, R.id.tv_title_name)));
        assertEquals("08:35", text(detail, R.id.txt_historystarttime));
        assertEquals("广东省广州市天河区体育西路101号", text(detail, R.id.txt_historystartaddress));
        assertEquals("17:58", text(detail, R.id.txt_historyendtime));
        assertEquals("广东省广州市海珠区新港中路397号", text(detail, R.id.txt_historyendaddress));
        ListView others = list(detail, R.id.lv_historydetail);
        // Besides start and end, this record has one other sign entry, which is listed separately.
        assertEquals(1, others.getAdapter().getCount());
        View other = others.getAdapter().getView(0, null, others);
        assertEquals("14:10", text(other, R.id.tv_itemsigndate));
        assertEquals("拜访客户华美制衣", text(other, R.id.txt_historystarttime));
        // The latest dialog must no longer be showing once the detail has loaded.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    /** A record that fails to decode (a null row) leaves no row that cannot be opened. */
    @Test
    public void everyRowOpensItsRecordWhenOneFailsToDecode() throws Exception {
        login("HT", "001", "1");
        // The replaced route returns only ID columns, ordered by sign date, with a null inserted
        // at index 0, so the first row cannot decode.
        server.route("srvsign/QrySignByUID", req -> {
            List<Map<String, Object>> rows = server.db().query("SELECT ID FROM Sign WHERE UserID='001' ORDER BY SignDate DESC");
            rows.add(0, null);
            return Reply.rows(rows);
        });
        HistoryActivity history = start(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        final ListView rows = list(history, R.id.lv_history);
        waitUntil(() -> rows.getAdapter().getCount() > 0);
        // Every position the adapter reports is clicked, and each must start
        // HistoryDetailActivity. Waiting only for a count above 0 lets the list decide how many
        // rows remain.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            assertEquals(HistoryDetailActivity.class.getName(), clickRow(history, rows, i).getComponent().getClassName());
        }
    }
}
