/*
 * Robolectric tests of the password-change screen against the test server. The first test goes
 * from the 我 tab into the screen. It checks that a wrong old password changes nothing, that the
 * right one stores the new password, and that after logging out only the new password logs in. The
 * second test checks that a confirmation that differs from the new password is refused on the
 * device with no request.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.fragment.Tab5FragmentTest;

public class UpdatePwdActivityTest extends ServerTest {

    /**
     * Types the old, new and confirmation passwords, then taps save.
     */
    private static void fill(UpdatePwdActivity screen, String old, String neu, String confirm) {
        ((EditText) screen.findViewById(R.id.edit_oldpwd)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_newpwd)).setText(neu);
        ((EditText) screen.findViewById(R.id.edit_confirm)).setText(confirm);
        screen.findViewById(R.id.lly_save).performClick();
    }

    private String storedPassword() {
        // Reads user 1's password straight from the server's table, bypassing the app.
        return (String) server.db().scalar("SELECT password FROM Users WHERE uid=1");
    }

    @Test
    public void changesPasswordAndOnlyTheNewOneLogsIn() throws Exception {
        AppStartActivity main = loginMain();
        Tab5FragmentTest.openMe(main);
        main.findViewById(R.id.lly_updatepwd).performClick();
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("修改密码", text(screen, R.id.tv_title_name));
        // The company, user id and name are prefilled from the logged-in user.
        assertEquals("HT", text(screen, R.id.edit_ptid));
        assertEquals("001", text(screen, R.id.edit_ptopid));
        assertEquals("张三", text(screen, R.id.edit_ptvname));

        // With old password "9" instead of the stored "1", the server refuses the change and the
        // stored value stays "1".
        fill(screen, "9", "5", "5");
        waitForToast("修改失败");
        assertEquals("1", storedPassword());

        fill(screen, "1", "5", "5");
        waitForToast("修改成功");
        assertEquals("5", storedPassword());

        // After logging out, the old password "1" must now be rejected.
        LoginActivity login = Tab5FragmentTest.logOut(main);
        ((EditText) login.findViewById(R.id.txt_login_opid)).setText("001");
        ((EditText) login.findViewById(R.id.txt_login_password)).setText("1");
        login.findViewById(R.id.btn_login_loginin).performClick();
        waitForToast("密码错误");

        // The new password "5" logs in and leads to AppStartActivity.
        Intent next = login("HT", "001", "5");
        assertEquals(AppStartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void differentConfirmationIsRefusedAndNothingIsSent() throws Exception {
        login("HT", "001", "1");
        UpdatePwdActivity screen = start(UpdatePwdActivity.class,
                new Intent().setClassName("rensaro.com.easyshare", UpdatePwdActivity.class.getName()));
        // The latest dialog at this point belongs to the login. If it is still the latest
        // afterwards, no progress dialog for a save request was opened.
        Dialog loginDialog = ShadowDialog.getLatestDialog();
        fill(screen, "1", "5", "6");
        assertEquals("新密码与确认密码不同", ShadowToast.getTextOfLatestToast());
        // a request is sent together with its progress dialog
        assertSame(loginDialog, ShadowDialog.getLatestDialog());
        // The sleep gives any stray request time to reach the server before the stored password is
        // checked.
        Thread.sleep(1500);
        assertEquals("1", storedPassword());
    }
}
