/*
 * Tests the attendance overview's two tabs over the seeded sign records. A date list and a
 * colleague list each lead to a per-day or per-person list, and from there to one record. Rows are
 * found and opened with list and clickRow from HistoryActivityTest, and clickRow returns the
 * intent the click started. Further tests recreate the activity, or detach and reattach its
 * fragments, to check that panes and rows appear once. The last test replaces a server route so
 * that it feeds a null record.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rensaro.com.easyshare.activity.HistoryActivityTest.clickRow;
import static rensaro.com.easyshare.activity.HistoryActivityTest.list;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import easyshare.server.Reply;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

/** The attendance overview by date and by colleague, over the seeded records. */
public class SignMainActivityTest extends ServerTest {

    @Test
    public void overviewOpensTheDayAndTheColleague() throws Exception {
        login("HT", "001", "1");
        final SignMainActivity main = start(SignMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignMainActivity.class));
        final ListView dates = list(main, R.id.lv_signmaindate);
        // Three dates are seeded, and the row at position 1 is the date opened below.
        waitUntil(() -> dates.getAdapter().getCount() == 3);
        assertEquals("2018-12-18", text(dates.getAdapter().getView(1, null, dates), R.id.txt_itemdate_date));

        // the day: one row per colleague, each opening its record
        Intent intent = clickRow(main, dates, 1);
        // The row's intent marks a by-date list with type "date".
        assertEquals("date", intent.getStringExtra("type"));
        DateDetailActivity day = start(DateDetailActivity.class, intent);
        final ListView dayRows = list(day, R.id.lv_history);
        waitUntil(() -> dayRows.getAdapter().getCount() == 2);
        View li = dayRows.getAdapter().getView(1, null, dayRows);
        assertEquals("李四", text(li, R.id.txt_itemdate_week));
        assertEquals("08:52", text(li, R.id.txt_signstarttime));
        assertEquals("18:20", text(li, R.id.txt_signendtime));
        intent = clickRow(day, dayRows, 1);
        // The day row passes the record's ID as a string, here "3".
        assertEquals("3", intent.getStringExtra("id"));
        final HistoryDetailActivity detail = start(HistoryDetailActivity.class, intent);
        // The detail's title becomes the record's date once its reply arrives, so the title
        // doubles as the load signal.
        waitUntil(() -> "2018-12-18".equals(text(detail, R.id.tv_title_name)));
        assertEquals("广东省广州市越秀区中山五路68号", text(detail, R.id.txt_historystartaddress));

        // the colleague: that colleague's days
        main.findViewById(R.id.rbt_signmain_people).performClick();
        // The colleague list exists only after the tab has switched, so its presence is waited for
        // before it is looked up.
        waitUntil(() -> main.findViewById(R.id.lv_signmainpeople) != null);
        final ListView people = list(main, R.id.lv_signmainpeople);
        waitUntil(() -> people.getAdapter().getCount() == 2);
        assertEquals("李四", text(people.getAdapter().getView(1, null, people), R.id.txt_itempeople_name));
        intent = clickRow(main, people, 1);
        // The colleague row passes that colleague's user id, "002", instead of a date.
        assertEquals("002", intent.getStringExtra("userid"));
        DateDetailActivity colleague = start(DateDetailActivity.class, intent);
        final ListView days = list(colleague, R.id.lv_history);
        waitUntil(() -> days.getAdapter().getCount() == 2);
        View first = days.getAdapter().getView(0, null, days);
        assertEquals("2018-12-19", text(first, R.id.txt_itemdate_date));
        assertEquals("广东省佛山市禅城区季华五路22号", text(first, R.id.txt_signstartaddress));
        assertEquals("17:45", text(first, R.id.txt_signendtime));
    }

    /** The one pane the container shows. */
    private static View shownPane(SignMainActivity main) {
        // Scans every child of the container and fails if a second visible child appears or if
        // none is visible. The pane returned is therefore the single visible one.
        ViewGroup panes = (ViewGroup) main.findViewById(R.id.ft_view_signmain);
        View shown = null;
        for (int i = 0; i < panes.getChildCount(); i++) {
            if (panes.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = panes.getChildAt(i);
            }
        }
        assertNotNull(shown);
        return shown;
    }

    private static void waitForReplies() throws Exception {
        // Waits for the latest dialog to close, standing for the pending replies having arrived.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecreatedOverviewKeepsOnePanePerTab() throws Exception {
        login("HT", "001", "1");
        ActivityController<SignMainActivity> controller = Robolectric.buildActivity(SignMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignMainActivity.class)).setup();
        // The colleague tab is chosen before recreating, so the saved state holds that tab and its
        // pane.
        controller.get().findViewById(R.id.rbt_signmain_people).performClick();
        waitForReplies();

        // turned on the colleague tab: it stays alone on screen, and the date tab takes its place
        SignMainActivity main = controller.recreate().get();
        waitForReplies();
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_signmain_people)).isChecked());
        assertNotNull(shownPane(main).findViewById(R.id.lv_signmainpeople));
        main.findViewById(R.id.rbt_signmain_date).performClick();
        // Idling runs the fragment change from the tab switch before the shown pane is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownPane(main).findViewById(R.id.lv_signmaindate));
    }

    @Test
    public void aRecreatedPaneListsEachDateAndColleagueOnce() throws Exception {
        login("HT", "001", "1");
        final SignMainActivity main = start(SignMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignMainActivity.class));
        main.findViewById(R.id.rbt_signmain_people).performClick();
        // Visiting both tabs creates both lists. Their counts, three and two, are the baseline for
        // the reattach loop.
        waitUntil(() -> list(main, R.id.lv_signmaindate).getAdapter().getCount() == 3
                && list(main, R.id.lv_signmainpeople).getAdapter().getCount() == 2);
        FragmentManager fragments = main.getFragmentManager();
        for (Fragment pane : fragments.getFragments()) {
            // Detaching and reattaching a pane with commitNow applies each change at once and
            // rebuilds the pane's view. Because the counts afterwards must equal the baseline, a
            // reloaded pane must replace its rows, not append to them.
            fragments.beginTransaction().detach(pane).commitNow();
            fragments.beginTransaction().attach(pane).commitNow();
            waitForReplies();
        }
        assertEquals(3, list(main, R.id.lv_signmaindate).getAdapter().getCount());
        assertEquals(2, list(main, R.id.lv_signmainpeople).getAdapter().getCount());
    }

    /** A record of the day that fails to decode (a null row) leaves no row that cannot be opened. */
    @Test
    public void everyRowOfTheDayOpensItsRecordWhenOneFailsToDecode() throws Exception {
        login("HT", "001", "1");
        // The day's route is replaced for this test. It answers with the IDs of that day's Sign
        // records plus a null row inserted first, which stands for a record that fails to decode.
        server.route("srvsign/QrySignByDate", req -> {
            List<Map<String, Object>> rows = server.db().query("SELECT ID FROM Sign WHERE SignDate=DATE '2018-12-18'");
            rows.add(0, null);
            return Reply.rows(rows);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateDetailActivity.class);
        intent.putExtra("type", "date");
        intent.putExtra("date", "2018-12-18");
        DateDetailActivity day = start(DateDetailActivity.class, intent);
        final ListView rows = list(day, R.id.lv_history);
        waitUntil(() -> rows.getAdapter().getCount() > 0);
        // Every row, whatever it was built from, must start HistoryDetailActivity when clicked.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            assertEquals(HistoryDetailActivity.class.getName(), clickRow(day, rows, i).getComponent().getClassName());
        }
    }
}
