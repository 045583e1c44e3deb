package rensaro.com.easyshare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import easyshare.server.ErpServer;
import rensaro.com.easyshare.activity.AppStartActivity;
import rensaro.com.easyshare.activity.LoginActivity;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnection;

/**
 * Base of the tests that run the app against the server replacement: a fresh server for each
 * test, reached through the JVM proxy setting, and a fresh session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ErpServer server;
    protected MediaScanner media;

    @Before
    public void startServer() throws Exception {
        server = ErpServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The session and the network singletons outlive one test's application: start them anew.
        Field instances = AccountHelper.class.getDeclaredField("instances");
        instances.setAccessible(true);
        instances.set(null, null);
        AccountHelper.init(RuntimeEnvironment.getApplication());
        NetworkAPI.recyleNetworkAPI();
        media = Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The device's media scanner, which a camera request with a file Uri goes through (target
     * SDK below 30): it answers with the file's own Uri. Its picture library lists the files of
     * {@link #pictures} (their DATA column) to every query.
     */
    public static class MediaScanner extends ContentProvider {
        public final List<String> pictures = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : pictures) cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Requests still running are answered within their own test before the server stops. */
    @After
    public void stopServer() throws Exception {
        Field pool = NetworkConnection.class.getDeclaredField("mThreadPool");
        pool.setAccessible(true);
        final ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(NetworkConnection.getNetworkConnection());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return requests.getActiveCount() == 0;
            }
        });
        server.stop();
    }

    /** Points the app at a closed port, so its requests fail as on a lost network, until {@link #online()}. */
    protected void offline() throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    }

    protected void online() {
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    public static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Logs in on the login screen and returns the started main screen's intent. */
    protected Intent login(String company, String user, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_login_company)).setText(company);
        ((EditText) login.findViewById(R.id.txt_login_opid)).setText(user);
        ((EditText) login.findViewById(R.id.txt_login_password)).setText(password);
        login.findViewById(R.id.btn_login_loginin).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as HT/001 and opens the main screen. */
    protected AppStartActivity loginMain() throws Exception {
        Intent intent = login("HT", "001", "1");
        return Robolectric.buildActivity(AppStartActivity.class, intent).setup().get();
    }

    /** Starts a screen the way the app does, with the given intent. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
