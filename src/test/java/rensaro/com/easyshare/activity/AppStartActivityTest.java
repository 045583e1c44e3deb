/*
 * Exercises the main tabbed screen after login. It checks the five tab labels, the home list and
 * where its rows lead, and the pending and query form grids. It also covers the app grid's
 * cell-to-screen mapping, the reload after a returned result, blank padding cells, retrying a
 * failed notice page and the toast shown when the server is down. openTab checks a radio button,
 * idles the main looper and waits for that tab's pull-to-refresh list to fill. tap builds a row
 * through the adapter, clicks it and reads the next started intent. Each test sets main before
 * either helper runs.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

public class AppStartActivityTest extends ServerTest {

    /**
     * Set by each test before openTab, tap or returnToEmptied read it. Those helpers do not check
     * it for null.
     */
    private AppStartActivity main;

    /** Shows the tab and waits until its list holds at least the given number of rows. */
    private AdapterView<?> openTab(int tab, int listId, final int rows) throws Exception {
        ((RadioGroup) main.findViewById(R.id.rg_appstart_tabs)).check(tab);
        // Runs the check-change work queued on the main looper before the tab's list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The layout id names the pull-to-refresh wrapper. The AdapterView inside it holds the
        // adapter.
        final AdapterView<?> list = (AdapterView<?>) ((PullToRefreshBase<?>) main.findViewById(listId)).getRefreshableView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is null before the first load, hence the null check. Using >= lets a
                // list with extra rows pass too.
                return list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
        return list;
    }

    /** Builds a row's view through the screen's adapter and taps it. */
    private Intent tap(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        // A row built with a null convertView carries its click handling, so the click works
        // without the list being laid out.
        adapter.getView(position, null, list).performClick();
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fiveTabsInOrderAndHomeRowsOpenBoardAndFollowUp() throws Exception {
        main = loginMain();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_appstart_tabs);
        String[] titles = {"易享", "待审核", "应用", "查询", "我"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        AdapterView<?> home = openTab(R.id.rbt_tab1, R.id.lv_home, 3);
        assertEquals("公司公告与通知\n点击查看全部公告", text(home.getAdapter().getView(0, null, home), R.id.item_tab01_context));

        Intent board = tap(home, 0);
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        Intent followUp = tap(home, 1);
        assertEquals(DocumentaryListActivity.class.getName(), followUp.getComponent().getClassName());
        // updateflag 1 is the value that DocumentaryListActivityTest uses to list only updated
        // orders.
        assertEquals(1, followUp.getIntExtra("updateflag", 0));

        final BoardActivity notices = start(BoardActivity.class, board);
        final AdapterView<?> list = (AdapterView<?>) ((PullToRefreshBase<?>) notices.findViewById(R.id.gv_tab02)).getRefreshableView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The board's adapter holds exactly 5 rows on its first load.
                return list.getAdapter().getCount() == 5;
            }
        });
        View first = list.getAdapter().getView(0, null, list);
        // The expected title is the newest Board row by SendDate, with ID breaking ties, which the
        // first list row must show.
        assertEquals("标题：" + server.db().scalar("SELECT TOP 1 Title FROM Board ORDER BY SendDate DESC, ID DESC"), text(first, R.id.txt_title));
    }

    @Test
    public void noticesPullUpAfterAFailedPageAsksForThatPageAgain() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Each pass copies every Board row, so two passes turn n rows into 4n. That gives
            // enough rows for a first page of 10 and a second reaching 20.
            server.db().update("INSERT INTO Board(Title, Context, SendDate, SendOP) SELECT Title, Context, SendDate, SendOP FROM Board");
        }
        login("HT", "001", "1");
        BoardActivity notices = start(BoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class));
        SampleScreens.waitRows(notices, 10);
        // The first pull-up fails while offline. The second, made online, must ask for that same
        // page again, so the rows reach 20 rather than stalling or skipping a page.
        offline();
        SampleScreens.pullUp(notices);
        online();
        SampleScreens.pullUp(notices);
        SampleScreens.waitRows(notices, 20);
    }

    @Test
    public void pendingAndQueryTabsShowFormsWithPendingBadge() throws Exception {
        main = loginMain();
        // The waits follow counts read from the server database rather than fixed numbers.
        int forms = ((Number) server.db().scalar("SELECT COUNT(*) FROM SysSet")).intValue();
        int examined = ((Number) server.db().scalar("SELECT COUNT(*) FROM SysSet WHERE ExamineFlag=1")).intValue();
        // The pending grid waits for one cell per form with ExamineFlag=1. Its first cell must be
        // the first of those by Sort, then ID.
        AdapterView<?> pending = openTab(R.id.rbt_tab2, R.id.gv_tab02, examined);
        assertEquals(3, ((GridView) pending).getNumColumns());
        View cell = pending.getAdapter().getView(0, null, pending);
        assertEquals(server.db().scalar("SELECT TOP 1 Name FROM SysSet WHERE ExamineFlag=1 ORDER BY Sort, ID"), text(cell, R.id.item_tab02_title));

        AdapterView<?> query = openTab(R.id.rbt_tab4, R.id.gv_tab04, forms);
        assertEquals(3, ((GridView) query).getNumColumns());
        Intent intent = tap(query, 0);
        assertEquals(Tab02DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("viewtype", 0));
    }

    @Test
    public void eachAppGridCellOpensItsScreen() throws Exception {
        // LinkedHashMap keeps insertion order. That order must match the grid's cell order,
        // because cell i is tapped and compared with the i-th value.
        Map<String, Class<?>> screens = new LinkedHashMap<String, Class<?>>();
        screens.put("signform", SignFormActivity.class);
        screens.put("signmain", SignMainActivity.class);
        screens.put("track_main", TrackMainActivity.class);
        screens.put("linechart", LineChartActivity.class);
        screens.put("piechart", PieChartActivity.class);
        screens.put("sampleform", SampleFormActivity.class);
        screens.put("samplesearch", SampleSearchActivity.class);
        screens.put("samplepic", SamplePicActivity.class);
        screens.put("scanpic", SampleISNActivity.class);
        screens.put("documentary", DocumentaryListActivity.class);
        screens.put("dataitem", DataItemListActivity.class);
        screens.put("document", NoActivity.class);
        screens.put("webshow", WebShowActivity.class);
        main = loginMain();
        // Waits for 13 cells, one per entry in the map.
        AdapterView<?> grid = openTab(R.id.rbt_tab3, R.id.gv_tab03, screens.size());
        assertEquals(3, ((GridView) grid).getNumColumns());
        int i = 0;
        for (Class<?> screen : screens.values()) {
            assertEquals(screen.getName(), tap(grid, i++).getComponent().getClassName());
        }
    }

    /** Taps cell i, returns from the screen it opened and waits until the list is reloaded empty. */
    private int returnToEmptied(final AdapterView<?> list, int i, String emptying) throws Exception {
        // Unlike tap, this clicks the child view already laid out. The screen it opens is recorded
        // as started for a result, so the reply can go back to main.
        list.getChildAt(i).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // The table is emptied between leaving and returning, so only a reload triggered by the
        // result can make the list empty.
        server.db().update(emptying);
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> list.getAdapter().getCount() == 0);
        // After the adapter reports zero, idling lets the list lay out again. The returned child
        // count shows whether old cells are still drawn.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildCount();
    }

    @Test
    public void homeAndPendingListsEmptiedOnTheServerShowNoCellsOnReturn() throws Exception {
        main = loginMain();
        AdapterView<?> home = openTab(R.id.rbt_tab1, R.id.lv_home, 3);
        // Home uses row 1 and pending uses cell 0. Both must end with no child views.
        assertEquals(0, returnToEmptied(home, 1, "DELETE FROM HomeForm"));
        AdapterView<?> pending = openTab(R.id.rbt_tab2, R.id.gv_tab02, 1);
        assertEquals(0, returnToEmptied(pending, 0, "UPDATE SysSet SET ExamineFlag=0"));
    }

    @Test
    public void appGridPaddingCellsScrolledIntoViewAreBlank() throws Exception {
        main = loginMain();
        // With 13 app cells in 3 columns the grid holds 15, so positions 13 and 14 are the padding
        // cells that fill the last row.
        GridView grid = (GridView) openTab(R.id.rbt_tab3, R.id.gv_tab03, 15);
        // Scrolls by 200 px until position 14 is visible. The cap of 20 steps ends the loop if
        // scrolling cannot reach it.
        for (int i = 0; i < 20 && grid.getLastVisiblePosition() < 14; i++) {
            grid.scrollListBy(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted.
        View padding = grid.getChildAt(14 - grid.getFirstVisiblePosition());
        assertEquals("", text(padding, R.id.item_tab03_title));
        padding.performClick();
        // A null next intent means the blank cell started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void serverFailureShowsTheTabsToast() throws Exception {
        Intent intent = login("HT", "001", "1");
        // The server stops before the activity is built, so its first load fails and must surface
        // as the toast.
        server.stop();
        main = Robolectric.buildActivity(AppStartActivity.class, intent).setup().get();
        waitForToast("获取数据失败，请检查网络连接");
    }
}
