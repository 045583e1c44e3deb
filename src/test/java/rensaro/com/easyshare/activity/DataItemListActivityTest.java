/*
 * After login, checks the data item order list: three seeded orders, the first one dated
 * 2018-12-12. A search with no form number and a date range then narrows the list. The count, row
 * and search helpers come from DocumentaryListActivityTest.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rensaro.com.easyshare.activity.DocumentaryListActivityTest.count;
import static rensaro.com.easyshare.activity.DocumentaryListActivityTest.rowText;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rensaro.com.easyshare.ServerTest;

public class DataItemListActivityTest extends ServerTest {

    @Test
    public void listsTheOrdersAndSearchesThem() throws Exception {
        login("HT", "001", "1");
        final DataItemListActivity list = start(DataItemListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataItemListActivity.class));
        // count treats a null adapter as 0, so this wait can start before the first reply arrives.
        waitUntil(() -> count(list) == 3);
        assertEquals("SO181212　酒红　2018-12-12\n客户：瑞丰贸易\n", rowText(list, 0));
        assertTrue(rowText(list, 2).startsWith("SO181201"));

        // both dates: the orders dated from the begin date up to the end date, that day included
        DocumentaryListActivityTest.search(list, "", "2018-12-02", "2018-12-12");
        // 2018-12-02 to 2018-12-12 drops SO181201 and keeps the two later orders, newest first.
        waitUntil(() -> count(list) == 2);
        assertTrue(rowText(list, 0).startsWith("SO181212"));
        assertTrue(rowText(list, 1).startsWith("SO181205"));
    }
}
