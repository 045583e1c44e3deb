/*
 * Checks the about screen end to end. After login, with an update seeded on the server, the screen
 * shows the current version. Tapping the update label brings up the new-version dialog, and
 * confirming it starts DownloadService. The service then writes into the app's external files
 * directory exactly the bytes the server stores for easyshare.apk.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.update.DownloadService;

public class AboutActivityTest extends ServerTest {

    @Test
    public void showsVersionAndDownloadsANewerOne() throws Exception {
        login("HT", "001", "1");
        // The update entry is seeded before the screen starts, so both the label and the later
        // check see it.
        server.setUpdate(37, "v1.7.3(190110)");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AboutActivity about = start(AboutActivity.class,
                new Intent().setClassName("rensaro.com.easyshare", AboutActivity.class.getName()));
        assertEquals("关于", text(about, R.id.tv_title_name));
        assertTrue(text(about, R.id.txt_update).contains("36-v1.7.2(181220)"));

        about.findViewById(R.id.txt_update).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && "发现新版本".equals(shadowOf(d).getTitle());
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the service start is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent download = shadowOf(about).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Robolectric only records the started service. Building it from that intent and calling
        // startCommand is what runs the download.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        final File apk = new File(about.getExternalFilesDir(null), "easyshare.apk");
        // The expected bytes come from the server's Download table, Base64-decoded, so the
        // comparison follows whatever the server serves.
        final byte[] served = Base64.getDecoder().decode((String) server.db().query(
                "SELECT data FROM Download WHERE name=?", "easyshare.apk").get(0).get("data"));
        // The file is waited for by length. Only once the sizes match are the contents compared,
        // so a partly written file is never read.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return apk.length() == served.length;
            }
        });
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }
}
