/*
 * Takes a photo with the system camera and reads a QR code from it. The activity launches the
 * camera as soon as it is created, then handles the result and finishes, returning the decoded
 * text under the "result" extra with RESULT_OK. When there is no picture or no code, it returns
 * RESULT_CANCELED.
 */
package rensaro.com.easyshare.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import rensaro.com.easyshare.base.BaseActivity;

/**
 * 扫描二维码：用相机拍下二维码，识别出的文字以result返回
 */
public class ScanQRCodeActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;
    private File mPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicture = new File(getCacheDir(), "qrcode.jpg");
        // Any file left over from an earlier scan is deleted here, so that exists() after the
        // camera returns means this capture wrote it.
        mPicture.delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPicture));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK) {
            // Prefers the full-size file. If the camera wrote nothing, it falls back to the small
            // bitmap some cameras return in the "data" extra, and otherwise the result is null.
            bitmap = mPicture.exists() ? readPicture(mPicture)
                    : data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        }
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            // The toast appears only when a picture was taken but held no code. A cancelled
            // capture finishes silently.
            if (bitmap != null) showToast("未识别到二维码");
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }

    // 自行打开文件读图（BitmapFactory.decodeFile在测试主机上关不掉文件描述符）
    private static Bitmap readPicture(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the bitmap into an ARGB int array, row stride equal to the width, and runs it through
     * ZXing's QR reader. Any failure, including no code found, yields null.
     */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
