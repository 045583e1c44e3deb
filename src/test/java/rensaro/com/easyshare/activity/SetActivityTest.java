/*
 * Checks that the settings screen shows the page size it loads and reads back a saved value on
 * reopening.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

public class SetActivityTest extends ServerTest {

    /**
     * Starts the screen by package and class name, then waits until the page-size field is
     * non-empty, because the value is only filled after a reply.
     */
    private SetActivity open() throws Exception {
        final SetActivity set = start(SetActivity.class,
                new Intent().setClassName("rensaro.com.easyshare", SetActivity.class.getName()));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(set, R.id.edit_pagenum).length() > 0;
            }
        });
        return set;
    }

    @Test
    public void showsPageSizeAndReadsBackTheSavedOne() throws Exception {
        login("HT", "001", "1");
        SetActivity set = open();
        assertEquals("设置", text(set, R.id.tv_title_name));
        assertEquals("20", text(set, R.id.edit_pagenum));

        ((EditText) set.findViewById(R.id.edit_pagenum)).setText("15");
        set.findViewById(R.id.btn_save).performClick();
        waitForToast("修改成功");
        // A second screen is opened, so the "15" must come from what was saved, not from the
        // edited field.
        assertEquals("15", text(open(), R.id.edit_pagenum));
    }
}
