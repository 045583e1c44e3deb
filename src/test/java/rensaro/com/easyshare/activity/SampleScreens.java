package rensaro.com.easyshare.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.media.image.SelectImageActivity;
import rensaro.com.easyshare.net.model.Tab03Bean;

/** Shared steps of the sample screens' tests: opening from the app grid, rows, the camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class SampleScreens extends ServerTest {

    /** Logs in and opens a screen as the app grid does (extra "item" = its grid row). */
    protected <T extends Activity> T open(Class<T> cls, String identifier) throws Exception {
        login("HT", "001", "1");
        Tab03Bean item = new Tab03Bean();
        item.setIdentifier(identifier);
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("item", item));
    }

    static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.gv_tab02)).getRefreshableView();
    }

    static void waitRows(final Activity a, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list(a).getAdapter().getCount() == n;
            }
        });
    }

    /** The row view the list's adapter makes for a position. */
    static View row(Activity a, int position) {
        ListView lv = list(a);
        return lv.getAdapter().getView(position, null, lv);
    }

    /** Pulls the list down (page 1 with the current filters) and waits for n rows. */
    static void pullDown(Activity a, int n) throws Exception {
        ((PullToRefreshListView) a.findViewById(R.id.gv_tab02)).setRefreshing();
        waitRows(a, n);
    }

    /** Pulls the list up (the next page), as a drag from its last row does. */
    static void pullUp(Activity a) throws Exception {
        final PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.gv_tab02);
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptr.setRefreshing();
        ptr.setMode(PullToRefreshBase.Mode.BOTH);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !ptr.isRefreshing();
            }
        });
    }

    /** Hands a screen's result back to the screen that started it. */
    static void returnResult(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Answers the camera request a screen made with a picture written to its EXTRA_OUTPUT file. */
    static void answerCamera(Activity a, Bitmap picture) throws Exception {
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream file = new FileOutputStream(out.getPath());
        picture.compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Takes a photo in the picture chooser the screen opened last. */
    static void takePhoto(Activity screen, int width, int height) throws Exception {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        SelectImageActivity chooser = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        chooser.findViewById(R.id.txt_select_camera).performClick();
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF4CAF50);
        answerCamera(chooser, picture);
    }
}
