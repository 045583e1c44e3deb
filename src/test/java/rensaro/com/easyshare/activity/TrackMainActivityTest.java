/*
 * Robolectric tests that walk the order-tracking screens against the inherited test server: the
 * type grid, the record list, one record with its detail rows, and the screens that add, list,
 * edit and delete follow-up steps. The private helpers build on each other, from typeGrid through
 * typeIntent, record and steps to edit. Each one starts the next screen from the intent the
 * previous screen recorded, then waits with waitUntil until its asynchronous load has filled the
 * views. Results that real screens would return are handed back with receiveResult or
 * callOnActivityResult. Stored rows and photos are checked directly through server.db().
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.common.util.PullRefreshViewForScrollView;
import rensaro.com.easyshare.net.model.Tab03FlollowBean;

/** Order tracking: type grid, record list, record detail, follow-up steps (on a tall screen). */
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackMainActivityTest extends ServerTest {

    /**
     * The seed data gives exactly two types in this order. Tapping the first type opens
     * Tab03DetailActivity, and its bean, ID 1, travels as the serializable "item" extra.
     */
    @Test
    public void typeGridShowsSeededTypes() throws Exception {
        TrackMainActivity main = typeGrid();
        GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.gv_tab02)).getRefreshableView();
        assertEquals(2, grid.getChildCount());
        assertEquals("大货跟单", text(grid.getChildAt(0), R.id.item_tab02_title));
        assertEquals("面料跟单", text(grid.getChildAt(1), R.id.item_tab02_title));
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Tab03DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((Tab03FlollowBean) next.getSerializableExtra("item")).getID());
    }

    @Test
    public void recordListShowsOwnRecordsAndSearchNarrowsIt() throws Exception {
        Tab03DetailActivity list = start(Tab03DetailActivity.class, typeIntent());
        final ListView rows = rows(list);
        waitForRows(rows, 3);
        // Row 0 is SO18120003, the newest of the three records. record() relies on the same order
        // when it taps row 2 to open SO18120001.
        assertEquals("订单号:SO18120003", text(rows.getChildAt(0), R.id.item_tab03_soid));
        assertEquals("下单日期:2018-12-08", text(rows.getChildAt(0), R.id.item_tab03_makedate));
        assertEquals("客户:宁波新艺制衣\n数量:500\n", text(rows.getChildAt(0), R.id.item_tab03_context_left));
        assertEquals("款号:ST-1003\n", text(rows.getChildAt(0), R.id.item_tab03_context_right));
        // The unread line counts the unread follow-up messages of the record, here 1.
        assertEquals("未读跟单信息：1条", text(rows.getChildAt(0), R.id.txt_noreadinformation));

        // The title bar's right image opens SearchActivity for a result, with viewtype 3.
        list.findViewById(R.id.title_btn_right_img).performClick();
        ShadowActivity.IntentForResult search = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(3, search.intent.getIntExtra("viewtype", 0));
        // The search answers with a condition fragment in " AND ..." form. After it is applied,
        // only SO18120002 is left.
        shadowOf(list).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra("querycontion", " AND FormNo like '%0002%'"));
        waitForRows(rows, 1);
        assertEquals("订单号:SO18120002", text(rows.getChildAt(0), R.id.item_tab03_soid));

        // the search stays for the next page and for the pull-down
        final PullToRefreshListView view = (PullToRefreshListView) list.findViewById(R.id.lv_tab03_detail);
        // Loading the next page must keep the condition: the count stays at 1 instead of growing.
        FormScreens.pullUp(view);
        waitUntil(() -> !view.isRefreshing());
        assertEquals(1, rows.getAdapter().getCount());
        // A pull-down reload must also keep the condition, so the same single record comes back.
        view.setRefreshing();
        waitUntil(() -> !view.isRefreshing());
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("订单号:SO18120002", text(rows.getChildAt(0), R.id.item_tab03_soid));
    }

    @Test
    public void failedListLoadShowsToast() throws Exception {
        Tab03DetailActivity list = start(Tab03DetailActivity.class, typeIntent());
        waitForRows(rows(list), 3);
        list.findViewById(R.id.title_btn_right_img).performClick();
        // The condition names a column the server's table lacks, so the load fails. The list shows
        // the network-failure toast instead of rows.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("querycontion", " AND NoSuchColumn like '%1%'"));
        waitForToast("获取数据失败，请检查网络连接");
        // the search emptied the list before it was sent
        assertEquals(0, rows(list).getChildCount());
    }

    @Test
    public void recordShowsHeadAndItsDetailRowsWithSpitStates() throws Exception {
        Tab03DetailDtsActivity record = record();
        assertEquals("订单号:SO18120001", text(record, R.id.text_tab02_head_soid));
        assertEquals("下单日期:2018-12-01", text(record, R.id.text_tab02_head_makedate));
        // The head's left block has one labelled line per field, each ending in "\n": customer,
        // style, colour and delivery date.
        assertEquals("客户:上海华联服饰\n款号:ST-1001\n颜色:藏青\n交期:2019-01-15\n", text(record, R.id.text_tab02_head_left));
        // DtsKey StyleNo,Color: only the two 藏青 rows of ST-1001, not the grey one
        ListView rows = (ListView) record.findViewById(R.id.lv_tab03_detaildts);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getChildAt(0);
        assertEquals("品名:男式夹克", text(first, R.id.text_tab03_detail_soid));
        assertEquals("尺码:M\n数量:400\n", text(first, R.id.text_tab03_detail_left));
        // Each detail row has a footer with one entry per spit code of that row. Each entry shows
        // the code and its state in brackets.
        LinearLayout foot = (LinearLayout) first.findViewById(R.id.lv_tab03_detaildts_foot);
        assertEquals(2, foot.getChildCount());
        assertEquals("缸号： G001 (状态：车缝)", text(foot.getChildAt(0), R.id.txt_tab03_detail_foot_item_text));
        assertEquals("缸号： G002 (状态：未开始)", text(foot.getChildAt(1), R.id.txt_tab03_detail_foot_item_text));
        // The second detail row's first footer entry is G003.
        assertEquals("缸号： G003 (状态：未开始)", text(((LinearLayout) rows.getChildAt(1)
                .findViewById(R.id.lv_tab03_detaildts_foot)).getChildAt(0), R.id.txt_tab03_detail_foot_item_text));
    }

    @Test
    public void addedStepWithFieldsAndPhotoIsStoredAndListed() throws Exception {
        Tab03DetailDtsActivity record = record();
        ((ListView) record.findViewById(R.id.lv_tab03_detaildts)).getChildAt(0)
                .findViewById(R.id.img_tab03detaildts_followgd).performClick();
        // The icon starts Tab03DetailDtsFollowGD for a result. The test starts it itself from that
        // request.
        final Tab03DetailDtsFollowGD gd = start(Tab03DetailDtsFollowGD.class,
                shadowOf(record).getNextStartedActivityForResult().intent);
        // The recorder field is prefilled with the logged-in user's name.
        assertEquals("张三", text(gd, R.id.edit_makeopname));

        // a new spit code, then pick it and the flow 裁剪
        gd.findViewById(R.id.txt_tab03_addjarnum).performClick();
        // The latest dialog is the add-spit-code dialog opened by the tap above.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.addjarnum_spitcode)).setText("G005");
        add.findViewById(R.id.addjarnum_save).performClick();
        waitForToast("新增成功");
        final GridView spits = ((PullRefreshViewForScrollView) gd.findViewById(R.id.gv_tab03detaildts_jarnum)).getRefreshableView();
        // Three tiles are expected: G001 and G002, already on this detail row, plus the new G005.
        // That is why index 2 is tapped next.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return spits.getChildCount() == 3;
            }
        });
        spits.getChildAt(2).performClick();
        // Selecting the first flow tile builds one field row per field of that flow. 裁剪 has two
        // fields, the count and the worker.
        grid(gd, R.id.gv_tab03detaildts_flow).getChildAt(0).performClick();
        LinearLayout fields = (LinearLayout) gd.findViewById(R.id.lly_tab03detaildtsgd_flow);
        assertEquals(2, fields.getChildCount());
        assertEquals("裁剪数量", text(fields.getChildAt(0), R.id.txt_detaildtsgdleft));
        ((EditText) fields.getChildAt(0).findViewById(R.id.txt_detaildtsgdright)).setText("150");
        ((EditText) fields.getChildAt(1).findViewById(R.id.txt_detaildtsgdright)).setText("李师傅");

        // a photo from the camera and one from the gallery, each shown as its thumbnail
        takePhoto(gd);
        // This gallery picture is 30 pixels wide, so it can be told apart from the camera's
        // 40-pixel picture.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        // The picture is registered with the inherited media fixture before the gallery answers
        // with image id 1.
        media.pictures.add(picked.getPath());
        // Choice 1 of the photo dialog is the gallery, which is started with ACTION_PICK.
        Intent gallery = photoChoice(gd, 1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(gd).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        LinearLayout photos = (LinearLayout) gd.findViewById(R.id.lly_tab03detaildts_edit_photo);
        // The thumbnails appear in the order they were added. Width 40 marks the camera shot and
        // width 30 the gallery picture.
        assertEquals(2, photos.getChildCount());
        assertEquals(40, ((BitmapDrawable) ((ImageView) photos.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) ((ImageView) photos.getChildAt(1)).getDrawable()).getBitmap().getWidth());
        // The title bar's right text saves the step.
        gd.findViewById(R.id.title_btn_right_text).performClick();
        waitForToast("保存成功");
        Map<String, Object> step = server.db().query("SELECT * FROM TrackDts WHERE SpitCode='G005'").get(0);
        // The field values are joined with "$" in field order: 150, then 李师傅.
        assertEquals("150$李师傅", step.get("FieldValue"));
        assertEquals(1, step.get("ProcessID"));
        assertEquals("D:\\HTERP", step.get("FilePath"));
        // m1 lists the stored image names, separated by commas, one per photo; two photos give two
        // names.
        String[] stored = ((String) step.get("m1")).split(",");
        assertEquals(2, stored.length);
        assertTrue(server.db().image(stored[1]).length > 0);

        // The preview opens the step list for this detail row.
        gd.findViewById(R.id.txt_tab03_preview).performClick();
        Tab03DetailDtsQuery steps = start(Tab03DetailDtsQuery.class, shadowOf(gd).getNextStartedActivityForResult().intent);
        ListView list = ((PullToRefreshListView) steps.findViewById(R.id.lv_tab03_detaildtsquery)).getRefreshableView();
        // Three rows are expected: the row's two existing steps, with the new step appended at
        // index 2.
        waitForRows(list, 3);
        // The main text gives the spit code, flow, today's date and recorder, then one
        // caption:value line per field.
        assertEquals("缸号:G005\n流程:裁剪\n日期:" + DateUtil.curDateStr() + "\n记录人:张三\n裁剪数量:150\n裁剪员:李师傅\n",
                text(list.getChildAt(2), R.id.txt_tab03_detaildts_main));
    }

    @Test
    public void deletedStepLeavesTheList() throws Exception {
        Tab03DetailDtsQuery steps = steps();
        ListView list = ((PullToRefreshListView) steps.findViewById(R.id.lv_tab03_detaildtsquery)).getRefreshableView();
        list.getChildAt(0).findViewById(R.id.img_tab03detaildts_delete).performClick();
        // Deleting asks for confirmation first, so the positive button of the alert must be
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertEquals(1, list.getAdapter().getCount());
        // Two steps had PID 1 before the delete and one is left. Step 1's stored photo is removed
        // together with its row.
        assertEquals(1, ((Number) server.db().scalar("SELECT COUNT(*) FROM TrackDts WHERE PID=1")).intValue());
        assertEquals(null, server.db().image("trackdts_1_0.png"));
    }

    @Test
    public void editedStepShowsStoredValuesAndPhotoAndSavesAChange() throws Exception {
        // edit() returns only after the seeded 24-pixel photo of step 1 has loaded.
        Tab03DetailDtsFollowGDEdit edit = edit().get();
        final LinearLayout fields = (LinearLayout) edit.findViewById(R.id.lly_tab03detaildtsgd_flow);
        assertEquals("2018-12-03", text(edit, R.id.edit_date));
        assertEquals("张三", text(edit, R.id.edit_makeopname));
        // The stored FieldValue is split back into its fields: 200 and 王师傅.
        assertEquals("200", text(fields.getChildAt(0), R.id.txt_detaildtsgdright));
        assertEquals("王师傅", text(fields.getChildAt(1), R.id.txt_detaildtsgdright));

        ((EditText) fields.getChildAt(0).findViewById(R.id.txt_detaildtsgdright)).setText("180");
        edit.findViewById(R.id.title_btn_right_text).performClick();
        waitForToast("保存成功");
        Map<String, Object> step = server.db().query("SELECT * FROM TrackDts WHERE ID=1").get(0);
        // Only the first field changed, so the saved value is "180$王师傅". The spit code stays G001
        // and the photo name stays in m1.
        assertEquals("180$王师傅", step.get("FieldValue"));
        assertEquals("G001", step.get("SpitCode"));
        assertTrue(server.db().image((String) step.get("m1")).length > 0);
    }

    @Test
    public void recordReloadedWithNoMatchingRowsShowsNone() throws Exception {
        Tab03DetailDtsActivity record = record();
        final ListView rows = (ListView) record.findViewById(R.id.lv_tab03_detaildts);
        rows.getChildAt(0).findViewById(R.id.img_tab03detaildts_followgd).performClick();
        Intent gd = shadowOf(record).getNextStartedActivityForResult().intent;
        // All detail rows are removed on the server. The record is then given an OK result with
        // the follow-up request's own intent, which makes it load its rows again.
        server.db().update("DELETE FROM TrackOrderDts");
        shadowOf(record).receiveResult(gd, Activity.RESULT_OK, gd);
        waitUntil(() -> rows.getAdapter().getCount() == 0);
        // Zero laid-out children shows that no stale rows from the first load are left behind.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void stepScreensRecreatedBehindTheCalendarOrCameraTakeTheirResults() throws Exception {
        // 包装 with its date field first
        server.db().update("UPDATE TrackProcess SET FieldName='PackDate,PackQty', FieldType='d,s',"
                + " CaptionName='装箱日期,装箱数量' WHERE ID=4");
        Tab03DetailDtsActivity record = record();
        ((ListView) record.findViewById(R.id.lv_tab03_detaildts)).getChildAt(0)
                .findViewById(R.id.img_tab03detaildts_followgd).performClick();
        // setup() returns the controller rather than the activity, so the helper can recreate the
        // screen.
        recreatedBehindCalendarAndCamera(Robolectric.buildActivity(Tab03DetailDtsFollowGD.class,
                shadowOf(record).getNextStartedActivityForResult().intent).setup());
        recreatedBehindCalendarAndCamera(edit());
    }

    /** Taps 包装's date field, then the camera, the screen each time recreated before the result. */
    private static void recreatedBehindCalendarAndCamera(ActivityController<? extends Activity> screen) throws Exception {
        // The fourth flow tile is 包装, the flow changed above. Its first field is the date field.
        grid(screen.get(), R.id.gv_tab03detaildts_flow).getChildAt(3).performClick();
        LinearLayout fields = (LinearLayout) screen.get().findViewById(R.id.lly_tab03detaildtsgd_flow);
        fields.getChildAt(0).findViewById(R.id.txt_detaildtsgdright).performClick();
        Intent calendar = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // recreate() destroys the screen and builds a new instance. The calendar's result must
        // then be taken by that new instance.
        screen.recreate();
        // Request code 301 is the calendar's. "vid" and "tag" are echoed from the request so the
        // screen can find the field to fill.
        shadowOf(screen.get()).callOnActivityResult(301, Activity.RESULT_OK, new Intent().putExtra("makedate", "2018-12-20")
                .putExtra("vid", calendar.getIntExtra("vid", 0)).putExtra("tag", calendar.getStringExtra("tag")));
        assertEquals("2018-12-20", text(screen.get(), R.id.edit_date));

        // 包装 is selected again on the new instance before the camera is opened.
        grid(screen.get(), R.id.gv_tab03detaildts_flow).getChildAt(3).performClick();
        shoot(screen.get());
        screen.recreate();
        // Request code 90041 is the camera's. The data intent is empty because the picture was
        // already written to the requested output file.
        shadowOf(screen.get()).callOnActivityResult(90041, Activity.RESULT_OK, new Intent());
        LinearLayout photos = (LinearLayout) screen.get().findViewById(R.id.lly_tab03detaildts_edit_photo);
        // The newest thumbnail is the last child. Width 40 shows it is the camera picture, not an
        // earlier photo.
        ImageView photo = (ImageView) photos.getChildAt(photos.getChildCount() - 1);
        assertEquals(40, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    /** Logs in and opens the type grid (the app grid's track_main entry reads no extra). */
    private TrackMainActivity typeGrid() throws Exception {
        // The login uses company HT, user 001 and password 1.
        login("HT", "001", "1");
        TrackMainActivity main = start(TrackMainActivity.class, new Intent());
        final GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.gv_tab02)).getRefreshableView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        });
        return main;
    }

    /** The record list's intent: the first type tapped on the type grid. */
    private Intent typeIntent() throws Exception {
        TrackMainActivity main = typeGrid();
        ((PullToRefreshGridView) main.findViewById(R.id.gv_tab02)).getRefreshableView().getChildAt(0).performClick();
        // The intent for the record list, which carries the tapped type.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The record SO18120001 of the first type, loaded. */
    private Tab03DetailDtsActivity record() throws Exception {
        Tab03DetailActivity list = start(Tab03DetailActivity.class, typeIntent());
        ListView rows = rows(list);
        waitForRows(rows, 3);
        // Row 2 is SO18120001, because the list shows the newest record first.
        rows.getChildAt(2).performClick();
        Tab03DetailDtsActivity record = start(Tab03DetailDtsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent);
        final ListView dts = (ListView) record.findViewById(R.id.lv_tab03_detaildts);
        // SO18120001 has two detail rows matching its key.
        waitForRows(dts, 2);
        return record;
    }

    /** The steps of the record's first detail row, loaded. */
    private Tab03DetailDtsQuery steps() throws Exception {
        Tab03DetailDtsActivity record = record();
        ((ListView) record.findViewById(R.id.lv_tab03_detaildts)).getChildAt(0)
                .findViewById(R.id.img_tab03detaildts_followquery).performClick();
        Tab03DetailDtsQuery steps = start(Tab03DetailDtsQuery.class,
                shadowOf(record).getNextStartedActivityForResult().intent);
        // The first detail row has two seeded steps.
        waitForRows(((PullToRefreshListView) steps.findViewById(R.id.lv_tab03_detaildtsquery)).getRefreshableView(), 2);
        return steps;
    }

    /** The edit screen of the record's first step, loaded with its photo. */
    private ActivityController<Tab03DetailDtsFollowGDEdit> edit() throws Exception {
        Tab03DetailDtsQuery steps = steps();
        ListView list = ((PullToRefreshListView) steps.findViewById(R.id.lv_tab03_detaildtsquery)).getRefreshableView();
        list.getChildAt(0).findViewById(R.id.img_tab03detaildts_edit).performClick();
        // The controller is returned so the recreate test can rebuild the edit screen.
        ActivityController<Tab03DetailDtsFollowGDEdit> edit = Robolectric.buildActivity(Tab03DetailDtsFollowGDEdit.class,
                shadowOf(steps).getNextStartedActivityForResult().intent).setup();
        final LinearLayout photos = (LinearLayout) edit.get().findViewById(R.id.lly_tab03detaildts_edit_photo);
        // Waiting for a single 24-pixel-wide bitmap makes sure the stored photo has been decoded,
        // not just a placeholder drawable.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                if (photos.getChildCount() != 1) return false;
                Drawable d = ((ImageView) photos.getChildAt(0)).getDrawable();
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 24;
            }
        });
        return edit;
    }

    /** Taps the photo button and a choice of its dialog (拍照, 相册): the request it started. */
    private static Intent photoChoice(Activity activity, int position) {
        activity.findViewById(R.id.txt_tab03_camera).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        // Position 0 is the camera and position 1 is the gallery.
        choices.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Takes a photo with the camera: the test writes a small picture where the camera was told to. */
    private static void takePhoto(Activity activity) throws Exception {
        shadowOf(activity).receiveResult(shoot(activity), Activity.RESULT_OK, new Intent());
    }

    /** Opens the camera and writes its 40x30 picture; returns the camera request. */
    private static Intent shoot(Activity activity) throws Exception {
        // Set before the choice is tapped, so the screen finds external storage mounted when it
        // prepares the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent camera = photoChoice(activity, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs here, so the test writes a 40x30 PNG to the Uri path the camera was asked
        // to use.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "png", new File(out.getPath()));
        return camera;
    }

    private static GridView grid(Activity activity, int id) {
        // The grid sits inside a PullRefreshViewForScrollView and is unwrapped here.
        return ((PullRefreshViewForScrollView) activity.findViewById(id)).getRefreshableView();
    }

    private static ListView rows(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_tab03_detail)).getRefreshableView();
    }

    private static void waitForRows(final ListView rows, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter count alone is not enough. getChildAt needs the rows to be laid out
                // as views as well.
                return rows.getAdapter().getCount() == count && rows.getChildCount() >= count;
            }
        });
    }
}
