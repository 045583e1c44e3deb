/*
 * Tests the record screen of a pending purchase order: its head, detail rows and sums, approving
 * and refusing through a choice dialog, and its file list. Each test opens the pending list and
 * taps CG0003 through openCG0003. That helper keeps the list, its intent and the record's intent
 * in fields, so a test can hand the record's result back to the list or open a fresh list from the
 * server. After a decision, the record must leave both the open list and the server's pending
 * list.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rensaro.com.easyshare.R;

public class Tab02DetailDtsActivityTest extends FormScreens {

    /**
     * Intent that opened the pending list, reused to open a fresh list after a decision.
     */
    private Intent listIntent;
    private Tab02DetailActivity list;
    private PullToRefreshListView lv;
    /**
     * Intent that started the record, needed to address the record's result back to the list.
     */
    private Intent recordIntent;

    /** Opens the pending 采购订单 list and taps CG0003 (two detail rows). */
    private Tab02DetailDtsActivity openCG0003() throws Exception {
        listIntent = pendingForm(0);
        list = start(Tab02DetailActivity.class, listIntent);
        lv = (PullToRefreshListView) list.findViewById(R.id.lv_tab02_detail);
        waitRows(lv, 3);
        // Row 1 is CG0003 in the pending order CG0005, CG0003, CG0002.
        row(lv, 1).performClick();
        recordIntent = shadowOf(list).getNextStartedActivity();
        final Tab02DetailDtsActivity dts = start(Tab02DetailDtsActivity.class, recordIntent);
        // The head number is filled once the record's reply arrives, so it serves as the load
        // signal.
        waitUntil(() -> text(dts, R.id.text_tab02_head_soid).length() > 0);
        return dts;
    }

    private static void choose(int position) {
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        // Clicks a choice in the latest dialog's list, passing the position both as the position
        // and as the id.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
    }

    @Test
    public void recordShowsHeadDetailsAndSums() throws Exception {
        Tab02DetailDtsActivity dts = openCG0003();
        assertEquals("单号:CG0003", text(dts, R.id.text_tab02_head_soid));
        String head = text(dts, R.id.text_tab02_head_left);
        // The head text joins its fields with newlines, starting with the supplier and the amount
        // of 6850.
        assertTrue(head, head.startsWith("供应商:恒丰纺织\n金额:6850"));
        assertTrue(head, head.contains("状态:待审核\n"));
        ListView details = (ListView) dts.findViewById(R.id.lv_tab02_detaildts);
        assertEquals(2, details.getAdapter().getCount());
        assertEquals("品名:涤纶面料", text(details.getAdapter().getView(0, null, details), R.id.text_tab02_detail_soid));
        // The sum line totals the purchase quantity over the two detail rows.
        assertEquals("采购数量:2000\n", text(dts, R.id.text_tab02_detail_sum_left));
    }

    @Test
    public void approvingRemovesTheRecordFromThePendingList() throws Exception {
        final Tab02DetailDtsActivity dts = openCG0003();
        dts.findViewById(R.id.btn_right_button).performClick();
        // Choice 0 approves, and choice 1, in the next test, refuses.
        choose(0);
        waitForToast("审核通过成功");
        waitUntil(() -> text(dts, R.id.text_tab02_head_left).contains("状态:审核通过\n审核人:ZS"));
        // The record screen finishes its part with RESULT_OK, which the list then receives.
        assertEquals(Activity.RESULT_OK, shadowOf(dts).getResultCode());

        shadowOf(list).receiveResult(recordIntent, Activity.RESULT_OK, shadowOf(dts).getResultIntent());
        // From the returned result alone, without a reload, the list drops CG0003 and keeps CG0005
        // and CG0002.
        assertEquals(2, count(lv));
        assertEquals("单号:CG0002", text(row(lv, 1), R.id.item_tab02_soid));
        // the server's pending list no longer has it either
        PullToRefreshListView again = (PullToRefreshListView) start(Tab02DetailActivity.class, listIntent)
                .findViewById(R.id.lv_tab02_detail);
        waitRows(again, 2);
    }

    @Test
    public void refusingAlsoRemovesTheRecordFromThePendingList() throws Exception {
        final Tab02DetailDtsActivity dts = openCG0003();
        dts.findViewById(R.id.btn_right_button).performClick();
        choose(1);
        waitForToast("审核拒绝成功");
        waitUntil(() -> text(dts, R.id.text_tab02_head_left).contains("状态:审核拒绝\n"));

        // Here the record screen's own result code is passed on, rather than a fixed RESULT_OK.
        shadowOf(list).receiveResult(recordIntent, shadowOf(dts).getResultCode(), shadowOf(dts).getResultIntent());
        assertEquals(2, count(lv));
        assertEquals("单号:CG0002", text(row(lv, 1), R.id.item_tab02_soid));
    }

    @Test
    public void fileListShowsTheRecordsFiles() throws Exception {
        Tab02DetailDtsActivity dts = openCG0003();
        dts.findViewById(R.id.txt_file).performClick();
        // The file link starts the file list for this record, which holds two files.
        FileListActivity files = start(FileListActivity.class, shadowOf(dts).getNextStartedActivity());
        PullToRefreshListView fl = (PullToRefreshListView) files.findViewById(R.id.lv_tab04_detail);
        waitRows(fl, 2);
        assertEquals("文件列表", text(files, R.id.tv_title_name));
        assertEquals("采购合同.pdf", text(row(fl, 0), R.id.txt_filename));
        assertEquals("供应商报价单.xlsx", text(row(fl, 1), R.id.txt_filename));

        row(fl, 0).performClick();
        Intent next = shadowOf(files).getNextStartedActivity();
        // Tapping a file starts TestActivity.
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        // the device's home screen, which TestActivity looks up
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "com.example.launcher.Home";
        // Registers an activity for the MAIN intent with the HOME category, so that TestActivity's
        // home-screen lookup finds a match.
        shadowOf(files.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        TestActivity test = start(TestActivity.class, next);
        // A click listener on the test layout shows the screen finished its setup once the home
        // screen was found.
        assertTrue(test.findViewById(R.id.lly_test).hasOnClickListeners());
    }
}
