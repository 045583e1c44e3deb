/*
 * Tests the sample list screen opened from the sampleform grid entry. The first test checks the
 * first row's text and picture marker, then opens the search panel, picks a sample type, and sends
 * the panel's result back to the list, which narrows to two rows. The second test makes a next
 * page request fail and then come back empty, and checks that each later pull-up asks for the same
 * page again until a new sample shows up. The third test draws a QR code into a bitmap, hands it
 * to the scan screen, and expects the list filtered to the encoded sample.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.cache.CacheManager;
import rensaro.com.easyshare.cache.CacheName;

public class SampleFormActivityTest extends SampleScreens {

    @Test
    public void listShowsSamplesAndTheSearchPanelNarrowsIt() throws Exception {
        SampleFormActivity screen = open(SampleFormActivity.class, "sampleform");
        pullDown(screen, 5);
        View first = row(screen, 0);
        assertTrue(text(first, R.id.item_sample_left).startsWith("样衣编号：YP2024001\n款号：KH-1001"));
        assertTrue(text(first, R.id.item_sample_right).contains("供应商：宁波华美服饰有限公司"));
        // txt_pic2 is visible for the first sample in the test data.
        assertEquals(View.VISIBLE, first.findViewById(R.id.txt_pic2).getVisibility());

        // the lookup lists the screen fetched are what the panel offers
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !CacheManager.isCacheDataFailure(RuntimeEnvironment.getApplication(),
                        CacheName.SAMPLE_SAMPLETYPEID.value());
            }
        });
        screen.findViewById(R.id.btn_right_button).performClick();
        // The panel is started for a result, so its intent comes from the for-result record, which
        // returnResult also needs.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        SearchSamepleActivity panel = start(SearchSamepleActivity.class, started);
        panel.findViewById(R.id.txt_sampletypeid).performClick();
        // Clicking item 1 of the type dialog must put that type's name in the field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("梭织", text(panel, R.id.txt_sampletypeid));
        panel.findViewById(R.id.btn_query).performClick();
        // returnResult hands the panel's result to the list screen that started it.
        returnResult(panel, screen, started);
        waitRows(screen, 2);
        assertTrue(text(row(screen, 1), R.id.item_sample_left).startsWith("样衣编号：YP2024003"));
    }

    @Test
    public void pullUpAfterAFailedOrEmptyPageAsksForThatPageAgain() throws Exception {
        // With one sample deleted exactly five remain, a full first page, so the second page is
        // empty until a sample is added.
        server.db().update("DELETE FROM Sample WHERE Code='YP2024006'");
        SampleFormActivity screen = open(SampleFormActivity.class, "sampleform");
        pullDown(screen, 5);
        // While offline the page request fails and the screen shows a retry toast.
        offline();
        pullUp(screen);
        assertEquals("查询失败，请重试", ShadowToast.getTextOfLatestToast());
        online();
        // page 2 is empty until a sixth sample is added
        pullUp(screen);
        // The empty second page adds no rows.
        assertEquals(5, list(screen).getAdapter().getCount());
        // A sixth sample is inserted after the empty pull-up, so it can only show if the screen
        // asks for page 2 again.
        server.db().update("INSERT INTO Sample(Code, StyleNo, SModel, SaleOPName, SStyleNo, SampleTypeID, VendorID, FactoryName)"
                + " VALUES ('YP2024007', 'KH-1007', 'T恤', '张三', 'SS-1007', 1, 'V01', '华美一厂')");
        pullUp(screen);
        waitRows(screen, 6);
        assertTrue(text(row(screen, 5), R.id.item_sample_left).startsWith("样衣编号：YP2024007"));
    }

    @Test
    public void scannedQrCodeFiltersToThatSample() throws Exception {
        SampleFormActivity screen = open(SampleFormActivity.class, "sampleform");
        screen.findViewById(R.id.iv_scan).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        ScanQRCodeActivity scan = start(ScanQRCodeActivity.class, started);
        // The sample code is encoded into a 200 by 200 QR matrix.
        BitMatrix code = new QRCodeWriter().encode("YP2024004", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set modules are drawn opaque black and the others opaque white, so the picture
                // decodes like a camera frame.
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The picture is given to the scan screen as its camera input, and the code it reads
        // becomes the list filter.
        answerCamera(scan, picture);
        returnResult(scan, screen, started);
        waitRows(screen, 1);
        assertTrue(text(row(screen, 0), R.id.item_sample_left).startsWith("样衣编号：YP2024004"));
    }
}
