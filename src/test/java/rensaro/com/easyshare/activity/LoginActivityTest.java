/*
 * Drives the login screen against the test server. A successful login leads to AppStartActivity
 * and stores the account, and a new login screen comes up with company and operator filled in. A
 * wrong password shows the server's message in a toast and starts no screen. An empty company is
 * refused on the device with no dialog shown, and the agreement link opens XieyiActivity with its
 * text.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.common.util.helper.AccountHelper;

public class LoginActivityTest extends ServerTest {

    @Test
    public void logsInAndRemembersCompanyAndUser() throws Exception {
        // The intent login returns is checked for the screen that follows a login.
        Intent main = login("HT", "001", "1");
        assertEquals(AppStartActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("张三", AccountHelper.getUser().getUname());

        // A new LoginActivity instance shows the values the earlier login stored.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("HT", text(again, R.id.txt_login_company));
        assertEquals("001", text(again, R.id.txt_login_opid));
    }

    @Test
    public void wrongPasswordShowsServerInfo() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_login_company)).setText("HT");
        ((EditText) login.findViewById(R.id.txt_login_opid)).setText("001");
        ((EditText) login.findViewById(R.id.txt_login_password)).setText("9");
        login.findViewById(R.id.btn_login_loginin).performClick();
        // The server's reply arrives asynchronously, so the test waits for the toast instead of
        // reading it at once.
        waitForToast("密码错误");
        // A null result means the failed login started no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyCompanyIsRefusedBeforeSending() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_loginin).performClick();
        // The empty company check runs during the click, so the toast can be read without waiting.
        assertEquals("公司别不能为空", ShadowToast.getTextOfLatestToast());
        // the request is sent together with its progress dialog
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreementOpensWithItsText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_xieyi).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class, intent).setup().get();
        // The agreement screen is built from the intent the link started and must show the
        // xieyicontent string resource.
        assertEquals(xieyi.getString(R.string.xieyicontent), text(xieyi, R.id.txt_xieyi));
    }
}
