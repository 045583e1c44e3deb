/*
 * Holds a drawing helper that renders a filled, anti-aliased circle of a given colour into a
 * square bitmap.
 */
package rensaro.com.easyshare.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 绘图公用方法
 */
public class Common {

    /**
     * 画一个指定颜色的实心圆点
     */
    public static Bitmap drawCirclePoint(String color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(color));
        // The circle is inscribed in the bitmap. For example, size 20 gives centre (10, 10) and
        // radius 10. Color.parseColor throws IllegalArgumentException for a colour string it
        // cannot read.
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }
}
