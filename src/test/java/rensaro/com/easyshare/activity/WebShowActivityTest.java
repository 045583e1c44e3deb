/*
 * Robolectric tests for app-grid entries on the third main tab. tapEntry switches to that tab,
 * waits for the grid to load and clicks the entry with a given identifier, returning the intent
 * that entry starts. The tests then check the web report screen's loaded URL and the placeholder
 * for an unknown identifier. They also check that the document screen shows its back button.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.net.model.Tab03Bean;

public class WebShowActivityTest extends ServerTest {

    /** Taps the app grid entry with this identifier and returns the intent it starts. */
    private static Intent tapEntry(AppStartActivity main, String identifier) throws Exception {
        ((RadioGroup) main.findViewById(R.id.rg_appstart_tabs)).check(R.id.rbt_tab3);
        // Idling the main looper lets the tab switch finish showing its page before the grid is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.gv_tab03)).getRefreshableView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Tab03Bean item = (Tab03Bean) grid.getAdapter().getItem(i);
            if (item != null && identifier.equals(item.getIdentifier())) {
                // getView builds a fresh view for item i, so entries that are not laid out on
                // screen can still be clicked.
                grid.getAdapter().getView(i, null, grid).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached only when no entry has this identifier.
        throw new AssertionError("no entry " + identifier);
    }

    @Test
    public void webEntryLoadsTheRowsPage() throws Exception {
        Intent intent = tapEntry(loginMain(), "webshow");
        WebShowActivity web = Robolectric.buildActivity(WebShowActivity.class, intent).setup().get();
        assertEquals("网页报表", text(web, R.id.tv_title_name));
        WebView view = (WebView) web.findViewById(R.id.webview_webshow);
        // The report page is loaded with erpid ZS as its query parameter.
        assertEquals("http://erp.easyshare.test/htapperpwcf/Web/report.html?erpid=ZS",
                shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void unknownEntryOpensThePlaceholderAndDocumentScreenOpens() throws Exception {
        // The new row's identifier, 'newthing', is one the app does not know.
        server.db().update("INSERT INTO AppGrid(ID, Title, ICon, Identifier, Sort) VALUES(99, '新功能', 'icon_document', 'newthing', 99)");
        Intent unknown = tapEntry(loginMain(), "newthing");
        // An unknown identifier opens NoActivity.
        assertEquals(NoActivity.class.getName(), unknown.getComponent().getClassName());
        NoActivity no = Robolectric.buildActivity(NoActivity.class, unknown).setup().get();
        // The back button finishes the placeholder screen.
        no.findViewById(R.id.btn_left_back).performClick();
        assertTrue(no.isFinishing());

        DocumentActivity document = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, document.findViewById(R.id.btn_left_back).getVisibility());
    }
}
