/*
 * Lets the user pick device images from a grid, or take a new photo, and hands the chosen paths to
 * the callback in the SelectOptions. Options reach the activity through a static field set by
 * show(), so it must be started through show(). Gallery taps toggle selection up to the allowed
 * count. A single-image setup finishes on the first pick, while larger counts finish through the
 * done button. A photo from the camera replaces any selection and finishes at once.
 */
package rensaro.com.easyshare.media.image;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.media.config.SelectOptions;

/**
 * 选择图片：从设备图片中选取，或拍照；选满张数或点完成后把路径交给回调
 */
public class SelectImageActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;
    /**
     * Static because it carries the options, including the callback, from show() to the new
     * instance. The latest call to show() wins.
     */
    private static SelectOptions mOption;

    private final List<String> mImages = new ArrayList<String>();
    private final List<String> mSelected = new ArrayList<String>();
    private File mCameraFile;

    public static void show(Context context, SelectOptions options) {
        mOption = options;
        context.startActivity(new Intent(context, SelectImageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        setLeftBack();
        setTitleDetail("选择图片");
        View camera = findViewById(R.id.txt_select_camera);
        // The camera button is shown only when the options allow it.
        camera.setVisibility(mOption.isHasCam() ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.txt_select_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        loadImages();
        GridView grid = findViewById(R.id.gv_select_image);
        final ImageAdapter adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImages.get(position);
                // Tapping a selected image deselects it. With a count of 3 and three already
                // selected, a fourth tap shows the limit toast and adds nothing.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mOption.getSelectCount()) {
                    mSelected.add(path);
                } else {
                    showToast("最多只能选择" + mOption.getSelectCount() + "张图片");
                }
                adapter.notifyDataSetChanged();
                // With a count of 1, the first selection finishes immediately, so the done button
                // is not needed.
                if (mOption.getSelectCount() == 1 && mSelected.size() == 1) done();
            }
        });
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor the grid stays empty.
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            mImages.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void takePhoto() {
        // The timestamp stem gives each capture a new file name, to the second. The external cache
        // is used when available and the internal cache otherwise.
        mCameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), DateUtil.getSystemTime() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) return;
        // 相机未写入文件时取返回的缩略图
        if ((!mCameraFile.exists() || mCameraFile.length() == 0) && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            try {
                FileOutputStream out = new FileOutputStream(mCameraFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If neither the camera nor the fallback produced a file, the result is ignored and the
        // activity stays open.
        if (mCameraFile.exists()) {
            // A photo replaces any gallery picks instead of adding to them.
            mSelected.clear();
            mSelected.add(mCameraFile.getAbsolutePath());
            done();
        }
    }

    private void done() {
        if (mSelected.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        // finish() runs before the callback, so the callback fires while this activity is
        // finishing.
        finish();
        if (mOption.getCallback() != null) {
            // Passes a copy of the selection as an array, in the order the images were picked.
            mOption.getCallback().doSelected(mSelected.toArray(new String[mSelected.size()]));
        }
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
            // Cells are one third of the grid's width, square. For a 1080-pixel grid each cell is
            // 360 by 360.
            int size = parent.getWidth() / 3;
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes each image at a quarter of its width and height, so a 4000×3000 photo
            // becomes 1000×750 in memory. Decoding happens again every time a cell is bound.
            options.inSampleSize = 4;
            imageView.setImageBitmap(BitmapFactory.decodeFile(mImages.get(position), options));
            // Selected images are drawn half transparent. notifyDataSetChanged after each tap
            // refreshes this.
            imageView.setAlpha(mSelected.contains(mImages.get(position)) ? 0.5f : 1f);
            return imageView;
        }
    }
}
