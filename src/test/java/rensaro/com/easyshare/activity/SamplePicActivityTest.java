/*
 * Tests the sample picture screen opened from the samplepic grid entry. Two library pictures are
 * chosen in SelectImageActivity and uploaded together to the first sample, where they fill the
 * free slots after 101, and one slot is then cleared from its dialog. A failed next page is asked
 * for again on the following pull-up. A batch with a file deleted before upload fails with a toast
 * and stores nothing. picture writes small PNG files for the media library, and hasSlot and
 * waitSlot check the first sample's picture types.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.media.image.SelectImageActivity;
import rensaro.com.easyshare.net.model.SampleBean;
import rensaro.com.easyshare.net.model.SamplePricePicBean;

public class SamplePicActivityTest extends SampleScreens {

    @Test
    public void batchUploadOfLibraryPicturesTakesTheNextFreeSlotsAndSlotDeletes() throws Exception {
        SamplePicActivity screen = open(SamplePicActivity.class, "samplepic");
        pullDown(screen, 5);
        assertTrue(text(row(screen, 0), R.id.item_sample_left).startsWith("样衣编号：YP2024001"));

        // the chooser lists the device's two pictures side by side, and both are chosen
        media.pictures.add(picture("a.png"));
        media.pictures.add(picture("b.png"));
        row(screen, 0).findViewById(R.id.txt_upload).performClick();
        SelectImageActivity chooser = Robolectric.buildActivity(SelectImageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.gv_select_image);
        // Both library pictures appear as grid cells with decoded bitmaps.
        assertEquals(2, grid.getChildCount());
        assertTrue(((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // The second cell begins at or after the first cell's right edge, so the two share a row.
        assertTrue(grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight());
        // Both cells are selected before done is pressed, so they are uploaded as one batch.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        chooser.findViewById(R.id.txt_select_done).performClick();

        // slot 101 is taken, so the two pictures go to 102 and 103
        waitSlot(screen, 103, true);
        assertTrue(hasSlot(screen, 102));
        // Three rows for the sample: the picture already in slot 101 plus the two new ones.
        assertEquals(3L, server.db().scalar("SELECT COUNT(*) FROM SampleNewPic WHERE Code='YP2024001'"));

        // iv_sampleisn2 is slot 102, and btn_photo in its dialog removes that picture.
        row(screen, 0).findViewById(R.id.iv_sampleisn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        waitSlot(screen, 102, false);
        // Removing slot 102 leaves slot 101 as it was.
        assertTrue(hasSlot(screen, 101));
    }

    @Test
    public void pullUpAfterAFailedPageAsksForThatPageAgain() throws Exception {
        SamplePicActivity screen = open(SamplePicActivity.class, "samplepic");
        pullDown(screen, 5);
        // While offline the second page request fails. Back online, the next pull-up asks for the
        // same page, and its first row is the sixth sample.
        offline();
        pullUp(screen);
        online();
        pullUp(screen);
        waitRows(screen, 6);
        assertTrue(text(row(screen, 5), R.id.item_sample_left).startsWith("样衣编号：YP2024006"));
    }

    @Test
    public void pictureDeletedBeforeTheUploadFailsItWithAToast() throws Exception {
        SamplePicActivity screen = open(SamplePicActivity.class, "samplepic");
        pullDown(screen, 5);
        media.pictures.add(picture("a.png"));
        // The file is written so the chooser can list it, and deleted only after both pictures are
        // selected.
        File deleted = new File(picture("b.png"));
        media.pictures.add(deleted.getPath());
        row(screen, 1).findViewById(R.id.txt_upload).performClick();
        SelectImageActivity chooser = Robolectric.buildActivity(SelectImageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.gv_select_image);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // the second picture's file is gone by the time the choice is done
        assertTrue(deleted.delete());
        chooser.findViewById(R.id.txt_select_done).performClick();
        // Once one file is gone the upload fails with a toast.
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // Not even the picture whose file still exists is stored for the second sample, so the
        // batch is stored all together or not at all.
        assertEquals(0L, server.db().scalar("SELECT COUNT(*) FROM SampleNewPic WHERE Code='YP2024002'"));
    }

    /** A small picture file for the device's library. */
    private static String picture(String name) throws Exception {
        // Files go to the app's cache directory, which the test environment gives each run.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A solid fill gives a real bitmap to encode, and its 20 by 20 size keeps the file small.
        picture.eraseColor(0xFF4CAF50);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed before the path is returned, so the file is complete when the
        // chooser reads it.
        out.close();
        return file.getPath();
    }

    private static boolean hasSlot(SamplePicActivity screen, int type) {
        // Item 0 is the first sample, the one whose slots the first test fills and clears.
        for (SamplePricePicBean pic : ((SampleBean) list(screen).getAdapter().getItem(0)).getPic()) {
            if (pic.getPictureTypeID() == type) return true;
        }
        return false;
    }

    private static void waitSlot(final SamplePicActivity screen, final int type, final boolean held) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends when the slot's presence equals held, so one helper waits for
                // uploads and for deletes.
                return hasSlot(screen, type) == held;
            }
        });
    }
}
