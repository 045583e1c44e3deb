/*
 * Tests the inspection form screen opened from the scanpic grid entry. The first form's third
 * picture slot, type 103, is filled by a photo, which the server stores with the form's style
 * number. The same slot's dialog opens the photo in the gallery and then deletes it while slot 101
 * stays. The second test doubles the forms so a second page exists, makes that page fail once, and
 * expects the next pull-up to load it. hasSlot and waitSlot check the adapter's first form for a
 * picture of a given type.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.net.model.SampleISNBean;
import rensaro.com.easyshare.net.model.SamplePricePicBean;

public class SampleISNActivityTest extends SampleScreens {

    @Test
    public void slotStoresThePictureTakenZoomsAndDeletesIt() throws Exception {
        SampleISNActivity screen = open(SampleISNActivity.class, "scanpic");
        pullDown(screen, 3);
        assertTrue(text(row(screen, 0), R.id.item_sample_left).startsWith("单号：ISN2024001"));

        // iv_sampleisn3 is the slot whose picture is stored as PictureTypeID 103.
        row(screen, 0).findViewById(R.id.iv_sampleisn3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_takepic).performClick();
        takePhoto(screen, 24, 16);
        waitSlot(screen, 103, true);
        // The stored picture row carries the first form's style number.
        assertEquals("SS-1001", server.db().scalar("SELECT SStyleNo FROM SampleISNPic WHERE PictureTypeID=103"));

        row(screen, 0).findViewById(R.id.iv_sampleisn3).performClick();
        // btn_bigimage opens the slot's picture in the gallery, and the bitmap width of 24 matches
        // the photo taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bigimage).performClick();
        ImageGalleryActivity gallery = start(ImageGalleryActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(24, ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.iv_gallery)).getDrawable())
                .getBitmap().getWidth());

        row(screen, 0).findViewById(R.id.iv_sampleisn3).performClick();
        // btn_photo removes the slot's picture here, which the screen and the server table must
        // both reflect.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        waitSlot(screen, 103, false);
        assertTrue(hasSlot(screen, 101));
        // scalar gives null when no SampleISNPic row has type 103.
        assertNull(server.db().scalar("SELECT ID FROM SampleISNPic WHERE PictureTypeID=103"));
    }

    @Test
    public void pullUpAfterAFailedPageAsksForThatPageAgain() throws Exception {
        // Each form is copied with a B added to its number, doubling the forms so that a second
        // page follows the first five rows.
        server.db().update("INSERT INTO SampleISN(FormNo, SStyleNo, SampleType, VendorAttn)"
                + " SELECT CONCAT(FormNo, 'B'), SStyleNo, SampleType, VendorAttn FROM SampleISN");
        SampleISNActivity screen = open(SampleISNActivity.class, "scanpic");
        pullDown(screen, 5);
        offline();
        pullUp(screen);
        online();
        pullUp(screen);
        waitRows(screen, 6);
        // The sixth row is the copy of the third form, which comes only from the page that failed
        // and was asked for again.
        assertTrue(text(row(screen, 5), R.id.item_sample_left).startsWith("单号：ISN2024003B"));
    }

    /** Whether the first form on the screen holds a picture in the slot. */
    private static boolean hasSlot(SampleISNActivity screen, int type) {
        // Only the adapter's first form is checked.
        for (SamplePricePicBean pic : ((SampleISNBean) list(screen).getAdapter().getItem(0)).getPic()) {
            if (pic.getPictureTypeID() == type) return true;
        }
        return false;
    }

    private static void waitSlot(final SampleISNActivity screen, final int type, final boolean held) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends when the slot's presence equals held, which serves both for adding
                // and for removing a picture.
                return hasSlot(screen, type) == held;
            }
        });
    }
}
