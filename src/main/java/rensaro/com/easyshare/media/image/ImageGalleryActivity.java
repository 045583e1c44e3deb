/*
 * Shows one full image decoded from a Base64 string stored through CacheManager. The only intent
 * extra is the cache file name. If that cache file is missing or unreadable, the image view stays
 * empty.
 */
package rensaro.com.easyshare.media.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.cache.CacheManager;

/**
 * 查看大图：显示缓存中以Base64保存的图片
 */
public class ImageGalleryActivity extends BaseActivity {

    public static final String KEY_CACHE = "cachekey";

    public static void show(Context context, String cacheKey, String id, boolean needSave) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_CACHE, cacheKey);
        // Only cacheKey is passed on. The id and needSave arguments do not reach the activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        setLeftBack();
        setTitleDetail("查看图片");
        // Expects the cached object to be a String. Any other serialised type throws
        // ClassCastException here.
        String picture = (String) CacheManager.readObject(this, getIntent().getStringExtra(KEY_CACHE));
        if (picture != null) {
            // Base64.DEFAULT decoding throws IllegalArgumentException for malformed input.
            byte[] bytes = Base64.decode(picture, Base64.DEFAULT);
            ((ImageView) findViewById(R.id.iv_gallery)).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
