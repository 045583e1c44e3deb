/*
 * Tests the order detail screen. It covers the header and detail rows of seeded orders, and
 * editing the sale progress through a dialog and the text input screen. It also covers uploading a
 * camera photo into picture slot 2, zooming and deleting it, and the failure for an unknown order
 * id. open logs in, starts the screen with the id extra and waits for the header to load. slot
 * opens the picture dialog and taps one slot to reach its operation dialog. Screens the detail
 * starts are built by hand from their recorded intents, and their results are fed back through the
 * detail's shadow.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.media.image.SelectImageActivity;

public class DocumentaryActivityTest extends ServerTest {

    /**
     * Waits for the header's label prefix, so the order has loaded before callers read or click
     * anything.
     */
    private DocumentaryActivity open(String id) throws Exception {
        login("HT", "001", "1");
        final DocumentaryActivity detail = start(DocumentaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryActivity.class).putExtra("id", id));
        waitUntil(() -> text(detail, R.id.item_left).startsWith("单号："));
        return detail;
    }

    private static ListView list(Activity activity) {
        // The pull-to-refresh view with this id holds both the order's header row and its detail
        // rows.
        return ((PullToRefreshListView) activity.findViewById(R.id.gv_tab02)).getRefreshableView();
    }

    @Test
    public void detailShowsHeaderAndRows() throws Exception {
        DocumentaryActivity detail = open("1");
        assertEquals("单号：SO181201\n下单日期：2018-12-01\n工厂：永兴织造厂\n总数量：3000", text(detail, R.id.item_left));
        assertEquals("客户：华联服饰\n业务员：张三\n总金额：75000", text(detail, R.id.item_right));
        assertEquals("销售进度：等待客户确认色样", text(detail, R.id.item_saleprogress));
        // header + two detail rows
        ListView lv = list(detail);
        assertEquals(3, lv.getAdapter().getCount());
        // The header takes position 0, so position 2 is the second detail row.
        View row = lv.getAdapter().getView(2, null, lv);
        assertEquals("型号：PW-40\n交期：2019-01-15\n数量：1000\n单位：米\n金额：25000\n色号：C02", text(row, R.id.item_left));
        assertTrue(text(row, R.id.item_right).endsWith("颜色：米白"));
    }

    @Test
    public void editedSaleProgressIsSavedAndShown() throws Exception {
        // Order 2 is opened. The header's grandparent view is what receives the click that opens
        // the progress dialog.
        final DocumentaryActivity detail = open("2");
        ((View) detail.findViewById(R.id.item_left).getParent().getParent()).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        EditText sale = (EditText) progress.findViewById(R.id.txt_saleprogress);
        // Clicking the field starts the text input screen for a result instead of editing in
        // place.
        sale.performClick();

        Intent input = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Robolectric only records the started screen, so it is built from that intent.
        InputTextActivity inputText = Robolectric.buildActivity(InputTextActivity.class, input).setup().get();
        ((EditText) inputText.findViewById(R.id.txt_input)).setText(" 色样已确认，安排大货 ");
        // The confirm button must finish the screen and set its result. The spaces typed around
        // the text must be gone when the text reaches the dialog field.
        inputText.findViewById(R.id.btn_right_button).performClick();
        assertTrue(inputText.isFinishing());
        shadowOf(detail).receiveResult(input, Activity.RESULT_OK, shadowOf(inputText).getResultIntent());
        assertEquals("色样已确认，安排大货", sale.getText().toString());

        progress.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmation dialog queued by the positive button show, so the next
        // getLatestAlertDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        // 是否确认更新: 确定
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(detail, R.id.item_saleprogress).equals("销售进度：色样已确认，安排大货"));
        // The saved row is checked whole: the new progress text plus the DucMakeOPID1, BusProgress
        // and UpdateFlag values the save leaves on it.
        assertEquals("[{DucProgress1=色样已确认，安排大货, DucMakeOPID1=ZS, BusProgress=已下单, UpdateFlag=1}]",
                server.db().query("SELECT DucProgress1, DucMakeOPID1, BusProgress, UpdateFlag FROM DocOrder WHERE ID=2").toString());
    }

    /** Opens the picture dialog and taps a slot: the operation dialog for that slot. */
    private static Dialog slot(DocumentaryActivity detail, int slotId) {
        // Every call reopens the picture dialog first, so slot serves the take, zoom and delete
        // steps in turn.
        detail.findViewById(R.id.txt_upimage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(slotId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The slot shows the 16x12 photo (fitted, so 4:3), not the placeholder. */
    private static boolean isPhoto(ImageView iv) {
        if (!(iv.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // Checks the 4:3 ratio in integers. A width of 16 gives 16*3/4 = 12, which equals the
        // height; any other ratio fails.
        return b.getWidth() * 3 / 4 == b.getHeight();
    }

    @Test
    public void pictureUploadIntoSlotTwoZoomAndDelete() throws Exception {
        final DocumentaryActivity detail = open("3");
        final View images = detail.findViewById(R.id.lly_image1);
        // Order 3 starts with its picture row hidden. The row appears only once a slot holds a
        // photo.
        assertEquals(View.GONE, images.getVisibility());

        // take a photo for slot 2
        slot(detail, R.id.iv_sampleisn2).findViewById(R.id.btn_takepic).performClick();
        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        select.findViewById(R.id.txt_select_camera).performClick();
        // The camera choice on the selection screen records an image-capture intent for a result.
        Intent camera = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the picture itself to the file the capture intent names, then returns OK
        // as the camera would.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, new Intent());

        final ImageView iv2 = (ImageView) detail.findViewById(R.id.iv_sampleisn2);
        // The upload counts as done once the row is visible and slot 2 shows the photo. The
        // database must then hold exactly one picture for order 3 at sequence 2.
        waitUntil(() -> images.getVisibility() == View.VISIBLE && isPhoto(iv2));
        assertEquals(1L, ((Number) server.db().scalar("SELECT COUNT(*) FROM DocOrderPic WHERE OrderID=3 AND Seq=2")).longValue());

        // zoom shows it full screen
        slot(detail, R.id.iv_sampleisn2).findViewById(R.id.btn_bigimage).performClick();
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // A width of 16 shows the gallery decoded the uploaded 16x12 image at full size.
        assertEquals(16, ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.iv_gallery)).getDrawable()).getBitmap().getWidth());

        // delete removes it
        slot(detail, R.id.iv_sampleisn2).findViewById(R.id.btn_photo).performClick();
        // The photo button in the slot dialog deletes. The row hides again and DocOrderPic ends up
        // empty.
        waitUntil(() -> images.getVisibility() == View.GONE);
        assertEquals(0L, ((Number) server.db().scalar("SELECT COUNT(*) FROM DocOrderPic")).longValue());
    }

    @Test
    public void unknownOrderShowsTheFailure() throws Exception {
        login("HT", "001", "1");
        DocumentaryActivity detail = start(DocumentaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryActivity.class).putExtra("id", "99"));
        // No order has id 99, so the load fails with this toast.
        waitForToast("查询失败，请重试");
        // with no order loaded, the header and its upload label open nothing
        Dialog progress = ShadowDialog.getLatestDialog();
        ((View) detail.findViewById(R.id.item_left).getParent().getParent()).performClick();
        detail.findViewById(R.id.txt_upimage).performClick();
        // assertSame shows that neither click added a dialog; the latest one is still the one that
        // was showing before.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }
}
