/*
 * Exercises today's sign panel against the test server, using a simulated GPS fix and a shadowed
 * geocoder that answers every position with one address. Before building the activity, each test
 * logs in, grants both location permissions and simulates the location, so the panel finds them
 * already in place during setup. The teardown drives the lifecycle through to destroy. Assertions
 * compare the panel's text with rows read straight from the Sign and SignOther tables.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;

/** Today's sign panel against the server, with a device position and a geocoder address. */
@Config(shadows = SignFormActivityTest.AddressGeocoder.class)
public class SignFormActivityTest extends ServerTest {

    static final String ADDRESS = "广东省广州市天河区天河路208号";

    /** The device's geocoder: one address for any position. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Geocoder.isPresent is static, so the shadow implements it as a static method that
         * returns true.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, ADDRESS);
            return Collections.singletonList(address);
        }
    }

    private ActivityController<SignFormActivity> controller;
    private SignFormActivity activity;

    @Before
    public void openPanel() throws Exception {
        login("HT", "001", "1");
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the simulated location are set before the activity is built, so that its
        // setup already finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.1367);
        location.setLongitude(113.3271);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        // Robolectric's setup runs the activity through create, start, postCreate, resume and
        // visible before get returns it.
        controller = Robolectric.buildActivity(SignFormActivity.class, new Intent(app, SignFormActivity.class)).setup();
        activity = controller.get();
        // Waits until the latest dialog is no longer showing, which these tests treat as the
        // pending request having been answered.
        waitForReply();
    }

    @After
    public void closePanel() {
        // stops the clock task and the location listener
        controller.pause().stop().destroy();
    }

    private void waitForReply() throws Exception {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private Map<String, Object> today() {
        // Reads today's Sign row for user 001. get(0) relies on the row already existing, which
        // the first assertion of the sign test checks through the user name.
        return server.db().query("SELECT * FROM Sign WHERE UserID='001' AND SignDate=CURRENT_DATE").get(0);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signsInThenOutWithPosition() throws Exception {
        // Today's row exists right after opening, before any button is pressed.
        assertEquals("张三", today().get("UserName"));
        // no sign-out before the sign-in
        assertEquals(false, shown(R.id.lly_endwqd));
        activity.findViewById(R.id.btn_signformstart).performClick();
        waitUntil(() -> shown(R.id.lly_startyqd));
        waitForReply();

        Map<String, Object> row = today();
        // The stored coordinates must match the simulated fix to within 1e-6 degrees.
        assertEquals(23.1367, (Double) row.get("Latitude"), 1e-6);
        assertEquals(113.3271, (Double) row.get("Longitude"), 1e-6);
        // For a timestamp shaped "yyyy-MM-dd HH:mm:ss", substring(11, 16) keeps "HH:mm", which is
        // the form the panel shows.
        assertEquals(((String) row.get("UpDate1")).substring(11, 16), text(activity, R.id.txt_yqdstarttime));
        assertEquals(ADDRESS, text(activity, R.id.txt_yqdstartaddress));
        assertEquals(false, shown(R.id.lly_startwqd));

        // signed in two hours ago: the sign-out time must not repeat it
        server.db().update("UPDATE Sign SET UpDate1=DATEADD(HOUR, -2, UpDate1) WHERE ID=?", row.get("ID"));
        // Because the sign-in was moved back two hours just before, the two shown times differ,
        // and the assertNotEquals below relies on that.
        activity.findViewById(R.id.btn_signformend).performClick();
        // Waits on both the sign-out section and a non-empty end time, not on the section alone.
        waitUntil(() -> shown(R.id.lly_endyqd) && !text(activity, R.id.txt_yqdendtime).isEmpty());
        waitForReply();

        row = today();
        assertEquals(((String) row.get("DownDate")).substring(11, 16), text(activity, R.id.txt_yqdendtime));
        // Rechecking the start time after sign-out shows that the panel displays the shifted
        // sign-in time stored on the server.
        assertEquals(((String) row.get("UpDate1")).substring(11, 16), text(activity, R.id.txt_yqdstarttime));
        assertNotEquals(text(activity, R.id.txt_yqdstarttime), text(activity, R.id.txt_yqdendtime));
        assertEquals(ADDRESS, text(activity, R.id.txt_yqdendaddress));
        assertEquals(false, shown(R.id.lly_endwqd));
    }

    @Test
    public void otherSignWithRemarkIsListed() throws Exception {
        // Opens the remark dialog. Confirming it stores a SignOther row linked to today's Sign row
        // through SignID.
        activity.findViewById(R.id.btn_signformother).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_signremark)).setText("拜访客户");
        dialog.findViewById(R.id.btn_signconfirm).performClick();

        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_signform)).getRefreshableView();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        waitForReply();

        Map<String, Object> other = server.db().query("SELECT * FROM SignOther WHERE SignID=?", today().get("ID")).get(0);
        assertEquals("拜访客户", other.get("Remark"));
        View item = list.getAdapter().getView(0, null, list);
        // The list item shows the HH:mm part of ReportDate.
        assertEquals(((String) other.get("ReportDate")).substring(11, 16), text(item, R.id.tv_itemsigndate));
        // This field shows the user name rather than a time.
        assertEquals("张三", text(item, R.id.txt_historystarttime));
        assertEquals(ADDRESS, text(item, R.id.txt_historystartaddress));
    }
}
