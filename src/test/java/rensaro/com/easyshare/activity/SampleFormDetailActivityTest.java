/*
 * Tests the price records shown for a sample. From the first sample's row it opens
 * SampleFormDetailActivity and takes two photos of different widths into the first record. It
 * opens the first photo in ImageGalleryActivity, then deletes the second with a long click and the
 * confirm button, and checks the adapter and the SamplePricePic table. pictures and waitPictures
 * read the picture list of the adapter's first record.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.net.model.SamplePriceBean;
import rensaro.com.easyshare.net.model.SamplePricePicBean;

public class SampleFormDetailActivityTest extends SampleScreens {

    @Test
    public void priceRecordTakesTwoPicturesZoomsOneAndDeletesOne() throws Exception {
        SampleFormActivity samples = open(SampleFormActivity.class, "sampleform");
        pullDown(samples, 5);
        row(samples, 0).performClick();
        final SampleFormDetailActivity detail = start(SampleFormDetailActivity.class,
                shadowOf(samples).getNextStartedActivity());
        // The first sample has two price records, and the second row shows its quote version.
        waitRows(detail, 2);
        assertTrue(text(row(detail, 1), R.id.item_sample_right).endsWith("报价版本：V2"));

        row(detail, 0).findViewById(R.id.txt_upload).performClick();
        // Widths 30 and 40 tell the photos apart, so the gallery's bitmap width shows which photo
        // it opened.
        takePhoto(detail, 30, 20);
        waitPictures(detail, 1);
        row(detail, 0).findViewById(R.id.txt_upload).performClick();
        takePhoto(detail, 40, 20);
        waitPictures(detail, 2);

        GridView grid = (GridView) row(detail, 0).findViewById(R.id.gv_samplepricepic);
        assertEquals(2, grid.getAdapter().getCount());
        // getView builds a fresh cell for position 0, and clicking it opens the gallery for that
        // picture.
        grid.getAdapter().getView(0, null, grid).performClick();
        ImageGalleryActivity gallery = start(ImageGalleryActivity.class, shadowOf(detail).getNextStartedActivity());
        Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.iv_gallery)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());

        // The first picture's ID is kept to confirm that deleting the second left it in place.
        String kept = pictures(detail).get(0).getID();
        grid.getAdapter().getView(1, null, grid).performLongClick();
        // tvRight is the dialog's confirm button, and the delete goes to the server before the
        // list changes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitPictures(detail, 1);
        assertEquals(kept, pictures(detail).get(0).getID());
        // The count covers the whole table, so it is one only if the table held no pictures before
        // this test's two uploads.
        assertEquals(1L, server.db().scalar("SELECT COUNT(*) FROM SamplePricePic"));
    }

    private static List<SamplePricePicBean> pictures(SampleFormDetailActivity detail) {
        // Item 0 is the first price record, whose pictures the test uploads and deletes.
        return ((SamplePriceBean) list(detail).getAdapter().getItem(0)).getPic();
    }

    private static void waitPictures(final SampleFormDetailActivity detail, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The list is polled on each call, so the wait ends once the adapter's record
                // holds n pictures.
                return pictures(detail).size() == n;
            }
        });
    }
}
