package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.net.model.SampleBean;
import rensaro.com.easyshare.net.model.SamplePricePicBean;

public class SamplePicActivityTest extends SampleScreens {

    @Test
    public void uploadWithoutSlotTakesTheNextFreeSlotAndSlotDeletes() throws Exception {
        SamplePicActivity screen = open(SamplePicActivity.class, "samplepic");
        pullDown(screen, 5);
        assertTrue(text(row(screen, 0), R.id.item_sample_left).startsWith("样衣编号：YP2024001"));

        // slot 101 is taken, so the picture sent without a slot goes to 102
        row(screen, 0).findViewById(R.id.txt_upload).performClick();
        takePhoto(screen, 20, 20);
        waitSlot(screen, 102, true);
        assertEquals(2L, server.db().scalar("SELECT COUNT(*) FROM SampleNewPic WHERE Code='YP2024001'"));

        row(screen, 0).findViewById(R.id.iv_sampleisn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        waitSlot(screen, 102, false);
        assertTrue(hasSlot(screen, 101));
    }

    private static boolean hasSlot(SamplePicActivity screen, int type) {
        for (SamplePricePicBean pic : ((SampleBean) list(screen).getAdapter().getItem(0)).getPic()) {
            if (pic.getPictureTypeID() == type) return true;
        }
        return false;
    }

    private static void waitSlot(final SamplePicActivity screen, final int type, final boolean held) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return hasSlot(screen, type) == held;
            }
        });
    }
}
