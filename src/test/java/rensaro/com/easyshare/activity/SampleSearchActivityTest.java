/*
 * Drives the sample image search screen through the shared helpers. A query typed into the search
 * panel is handed back as the panel's result, the found row opens its price form, and paging is
 * checked across a dropped connection.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import rensaro.com.easyshare.R;

public class SampleSearchActivityTest extends SampleScreens {

    @Test
    public void searchFindsTheSampleAndItsPricesOpenReadOnly() throws Exception {
        SampleSearchActivity screen = open(SampleSearchActivity.class, "samplesearch");
        assertEquals("样衣图片检索", text(screen, R.id.tv_title_name));
        screen.findViewById(R.id.btn_right_button).performClick();
        // The right button starts the search panel for a result, so its intent is kept here to
        // address the panel's result back to this screen.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        SearchSamepleISNActivity panel = start(SearchSamepleISNActivity.class, started);
        ((EditText) panel.findViewById(R.id.txt_sstyleno)).setText("SS-1002");
        panel.findViewById(R.id.btn_query).performClick();
        // Copies the panel's result code and result intent onto the screen, as if the panel had
        // finished.
        returnResult(panel, screen, started);
        waitRows(screen, 1);
        View found = row(screen, 0);
        assertTrue(text(found, R.id.item_sample_left).startsWith("样衣编号：YP2024002"));

        found.performClick();
        SampleFormDetailActivity detail = start(SampleFormDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        waitRows(detail, 1);
        // A hidden upload control shows that the form opened read-only.
        assertEquals(View.GONE, row(detail, 0).findViewById(R.id.txt_upload).getVisibility());
    }

    @Test
    public void pullUpAfterAFailedPageAsksForThatPageAgain() throws Exception {
        SampleSearchActivity screen = open(SampleSearchActivity.class, "samplesearch");
        pullDown(screen, 5);
        // While offline the first pull-up fails, and the second pull-up must ask for that same
        // page again. The list therefore grows from 5 to 6 rows, with the sixth sample in the last
        // row.
        offline();
        pullUp(screen);
        online();
        pullUp(screen);
        waitRows(screen, 6);
        assertTrue(text(row(screen, 5), R.id.item_sample_left).startsWith("样衣编号：YP2024006"));
    }
}
