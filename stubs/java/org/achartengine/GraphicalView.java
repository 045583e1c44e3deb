/*
 * Stand-in for the AChartEngine library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/** Draws a pie chart: title on top, slices in the middle, a colour legend at the bottom. */
public class GraphicalView extends View {

    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    public CategorySeries getSeries() {
        return series;
    }

    public DefaultRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] margins = renderer.getMargins();
        float left = margins[1];
        float top = margins[0];
        float right = getWidth() - margins[3];
        float bottom = getHeight() - margins[2];

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        String title = renderer.getChartTitle();
        if (title != null && title.length() > 0) {
            paint.setTextSize(renderer.getChartTitleTextSize());
            top += renderer.getChartTitleTextSize();
            canvas.drawText(title, (left + right) / 2f, top, paint);
            top += renderer.getChartTitleTextSize() / 2f;
        }
        // Slice labels and the legend are always drawn in this stub; AChartEngine skips them when
        // the renderer's show-labels or show-legend setting is off.
        int count = series.getItemCount();
        float legendHeight = renderer.getLegendTextSize() * 1.5f;
        bottom -= legendHeight;

        double total = 0;
        for (int i = 0; i < count; i++) {
            total += Math.abs(series.getValue(i));
        }
        float radius = Math.min(right - left, bottom - top) / 2f - renderer.getLabelsTextSize();
        if (radius > 0 && total > 0) {
            float cx = (left + right) / 2f;
            float cy = (top + bottom) / 2f;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setTextSize(renderer.getLabelsTextSize());
            float angle = 0f;
            for (int i = 0; i < count; i++) {
                float sweep = (float) (Math.abs(series.getValue(i)) / total * 360d);
                paint.setColor(colorAt(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                double mid = Math.toRadians(angle + sweep / 2f);
                float lx = cx + (float) ((radius + renderer.getLabelsTextSize() / 2f) * Math.cos(mid));
                float ly = cy + (float) ((radius + renderer.getLabelsTextSize() / 2f) * Math.sin(mid));
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(series.getCategory(i), lx, ly, paint);
                angle += sweep;
            }
        }

        // Legend
        paint.setTextSize(renderer.getLegendTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float y = getHeight() - margins[2] - renderer.getLegendTextSize() / 4f;
        float box = renderer.getLegendTextSize() * 0.8f;
        for (int i = 0; i < count; i++) {
            paint.setColor(colorAt(i));
            canvas.drawRect(x, y - box, x + box, y, paint);
            x += box + 4;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(series.getCategory(i), x, y, paint);
            x += paint.measureText(series.getCategory(i)) + 12;
        }
    }

    private int colorAt(int index) {
        int n = renderer.getSeriesRendererCount();
        // Renderers repeat when there are fewer than slices, and blue is used when there are none;
        // AChartEngine's pie expects one series renderer for each slice.
        return n == 0 ? Color.BLUE : renderer.getSeriesRendererAt(index % n).getColor();
    }
}
