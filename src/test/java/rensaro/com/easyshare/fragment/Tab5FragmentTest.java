/*
 * Robolectric tests of the 我 tab. openMe and logOut are public so other tests can reuse them, as
 * the password test does. One test checks the company and user names shown and that logging out
 * opens the login screen with company and user id prefilled. The other taps the payment entry and
 * expects it to end unpaid.
 */
package rensaro.com.easyshare.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.activity.AppStartActivity;
import rensaro.com.easyshare.activity.LoginActivity;

public class Tab5FragmentTest extends ServerTest {

    /** Opens the 我 tab of a main screen. */
    public static void openMe(AppStartActivity main) {
        ((RadioGroup) main.findViewById(R.id.rg_appstart_tabs)).check(R.id.rbt_tab5);
        // Idling lets the tab switch finish showing the fragment before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 退出登录 on the 我 tab and returns the login screen it opens. */
    public static LoginActivity logOut(final AppStartActivity main) throws Exception {
        openMe(main);
        main.findViewById(R.id.lly_loginout).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // the logout polls the stored user every 200 ms
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // Logging out finishes the main screen once the stored user is gone, so waiting is
                // done on isFinishing.
                return main.isFinishing();
            }
        });
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void showsNamesAndLogsOutToLoginWithCompanyPrefilled() throws Exception {
        AppStartActivity main = loginMain();
        openMe(main);
        assertEquals("华泰服饰", text(main, R.id.txt_tab05_head_text));
        assertEquals("张三", text(main, R.id.txt_tab05_head_name));

        LoginActivity login = logOut(main);
        assertEquals("HT", text(login, R.id.txt_login_company));
        assertEquals("001", text(login, R.id.txt_login_opid));
        // The password is not prefilled, unlike the company and user id.
        assertEquals("", text(login, R.id.txt_login_password));
    }

    @Test
    public void paymentIsSignedByTheServerAndEndsUnpaid() throws Exception {
        AppStartActivity main = loginMain();
        openMe(main);
        // The amount entry starts a payment whose signature comes from the server. The attempt
        // ends in the failure toast with code 6001.
        main.findViewById(R.id.txt_amount).performClick();
        waitForToast("支付失败6001");
    }
}
