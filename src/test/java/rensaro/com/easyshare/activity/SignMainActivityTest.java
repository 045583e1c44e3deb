package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static rensaro.com.easyshare.activity.HistoryActivityTest.clickRow;
import static rensaro.com.easyshare.activity.HistoryActivityTest.list;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

/** The attendance overview by date and by colleague, over the seeded records. */
public class SignMainActivityTest extends ServerTest {

    @Test
    public void overviewOpensTheDayAndTheColleague() throws Exception {
        login("HT", "001", "1");
        final SignMainActivity main = start(SignMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignMainActivity.class));
        final ListView dates = list(main, R.id.lv_signmaindate);
        waitUntil(() -> dates.getAdapter().getCount() == 3);
        assertEquals("2018-12-18", text(dates.getAdapter().getView(1, null, dates), R.id.txt_itemdate_date));

        // the day: one row per colleague, each opening its record
        Intent intent = clickRow(main, dates, 1);
        assertEquals("date", intent.getStringExtra("type"));
        DateDetailActivity day = start(DateDetailActivity.class, intent);
        final ListView dayRows = list(day, R.id.lv_history);
        waitUntil(() -> dayRows.getAdapter().getCount() == 2);
        View li = dayRows.getAdapter().getView(1, null, dayRows);
        assertEquals("李四", text(li, R.id.txt_itemdate_week));
        assertEquals("08:52", text(li, R.id.txt_signstarttime));
        assertEquals("18:20", text(li, R.id.txt_signendtime));
        intent = clickRow(day, dayRows, 1);
        assertEquals("3", intent.getStringExtra("id"));
        final HistoryDetailActivity detail = start(HistoryDetailActivity.class, intent);
        waitUntil(() -> "2018-12-18".equals(text(detail, R.id.tv_title_name)));
        assertEquals("广东省广州市越秀区中山五路68号", text(detail, R.id.txt_historystartaddress));

        // the colleague: that colleague's days
        main.findViewById(R.id.rbt_signmain_people).performClick();
        waitUntil(() -> main.findViewById(R.id.lv_signmainpeople) != null);
        final ListView people = list(main, R.id.lv_signmainpeople);
        waitUntil(() -> people.getAdapter().getCount() == 2);
        assertEquals("李四", text(people.getAdapter().getView(1, null, people), R.id.txt_itempeople_name));
        intent = clickRow(main, people, 1);
        assertEquals("002", intent.getStringExtra("userid"));
        DateDetailActivity colleague = start(DateDetailActivity.class, intent);
        final ListView days = list(colleague, R.id.lv_history);
        waitUntil(() -> days.getAdapter().getCount() == 2);
        View first = days.getAdapter().getView(0, null, days);
        assertEquals("2018-12-19", text(first, R.id.txt_itemdate_date));
        assertEquals("广东省佛山市禅城区季华五路22号", text(first, R.id.txt_signstartaddress));
        assertEquals("17:45", text(first, R.id.txt_signendtime));
    }
}
