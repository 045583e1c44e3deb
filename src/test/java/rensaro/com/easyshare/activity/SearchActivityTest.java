/*
 * Checks the filter screen opened from the pending forms list. Its rows build a SQL condition
 * string that is returned to the list and narrows it. Its begin-date picker starts at the current
 * month.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.common.util.DateUtil;

public class SearchActivityTest extends FormScreens {

    @Test
    public void textFilterNarrowsThePendingList() throws Exception {
        Tab02DetailActivity detail = start(Tab02DetailActivity.class, pendingForm(0));
        PullToRefreshListView lv = (PullToRefreshListView) detail.findViewById(R.id.lv_tab02_detail);
        waitRows(lv, 3);
        detail.findViewById(R.id.title_btn_right_img).performClick();
        Intent searchIntent = shadowOf(detail).getNextStartedActivity();
        SearchActivity search = start(SearchActivity.class, searchIntent);

        LinearLayout rows = (LinearLayout) search.findViewById(R.id.llysearch);
        // Two filter rows are expected, and only the second, the supplier row, gets text.
        assertEquals(2, rows.getChildCount());
        assertEquals("供应商", text(rows.getChildAt(1), R.id.txt_detaildtsgdleft));
        ((EditText) rows.getChildAt(1).findViewById(R.id.txt_detaildtsgdright)).setText("恒丰");
        search.findViewById(R.id.btn_query).performClick();

        // Querying finishes the screen and leaves the condition in its result intent under the
        // "querycontion" extra.
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        String condition = result.getStringExtra("querycontion");
        // The condition is appended to the list's query. Each filled row adds an AND with a like
        // pattern, and a FormDate bound follows. Only the prefix is checked, since the date part
        // depends on the current day.
        assertTrue(condition.startsWith(" AND VendorName like '%恒丰%' AND FormDate >= '"));
        // the empty 单号 row adds nothing
        assertFalse(condition.contains("FormNo"));

        // Handing the result back makes the list reload, and only one of its three pending records
        // matches the supplier text.
        shadowOf(detail).receiveResult(searchIntent, Activity.RESULT_OK, result);
        waitRows(lv, 1);
        assertEquals("单号:CG0003", text(row(lv, 0), R.id.item_tab02_soid));
    }

    @Test
    public void beginDatePickerOpensAtThisMonth() throws Exception {
        Tab02DetailActivity detail = start(Tab02DetailActivity.class, pendingForm(0));
        detail.findViewById(R.id.title_btn_right_img).performClick();
        SearchActivity search = start(SearchActivity.class, shadowOf(detail).getNextStartedActivity());

        search.findViewById(R.id.txt_begindate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month and Calendar.MONTH are both zero-based, so they compare directly.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), picker.getDatePicker().getMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's date callback run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DateUtil.curDateStr(), text(search, R.id.txt_begindate));
    }
}
