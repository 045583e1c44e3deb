/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/** Pie chart: one slice per entry, sized by its share of the total, with an optional hole. */
public class PieChart extends Chart<PieData> {

    private boolean holeColorTransparent;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeColorTransparent = transparent;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** Stored only: this stand-in has no centre text to draw. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    /** Stored only: this stand-in does not turn the pie by touch. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Slice texts show percentages when true, raw values when false. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        List<String> xVals = data.getXVals();
        Legend legend = getLegend();
        boolean legendRight = legend.isEnabled()
                && legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
        boolean legendBelow = legend.isEnabled() && !legendRight;

        float box = dp(9);
        float legendWidth = 0f;
        if (legendRight) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (String label : xVals) {
                if (label != null) {
                    legendWidth = Math.max(legendWidth, textPaint.measureText(label));
                }
            }
            legendWidth += box + dp(legend.getXEntrySpace()) + dp(12);
        }

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - legendWidth;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - (legendBelow ? dp(20) : 0);
        // Room for the selection shift is reserved, but no slice is ever pushed out, since this
        // class has no touch handling. In MPAndroidChart a tapped slice moves out by that shift by
        // default.
        float radius = Math.min(right - left, bottom - top) / 2f - dp(8) - dp(set.getSelectionShift());
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float inner = drawHoleEnabled && holeColorTransparent ? radius * holeRadius / 100f : 0f;

        float total = 0f;
        for (Entry e : entries) {
            total += Math.abs(e.getVal());
        }

        RectF outerRect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        shapePaint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / total * 360f;
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            float start = angle + space / 2f;
            float drawSweep = sweep - space;
            Path path = new Path();
            if (drawSweep >= 360f) {
                path.addCircle(cx, cy, radius, Path.Direction.CW);
                if (inner > 0) {
                    path.addCircle(cx, cy, inner, Path.Direction.CCW);
                }
            } else if (inner > 0) {
                path.arcTo(outerRect, start, drawSweep, true);
                path.arcTo(innerRect, start + drawSweep, -drawSweep);
                path.close();
            } else {
                path.moveTo(cx, cy);
                path.arcTo(outerRect, start, drawSweep);
                path.close();
            }
            shapePaint.setColor(set.getColor(i));
            canvas.drawPath(path, shapePaint);
            angle += sweep;
        }

        if (drawHoleEnabled) {
            float holeR = radius * holeRadius / 100f;
            float ringR = radius * transparentCircleRadius / 100f;
            if (ringR > holeR) {
                Path ring = new Path();
                ring.setFillType(Path.FillType.EVEN_ODD);
                ring.addCircle(cx, cy, ringR, Path.Direction.CW);
                ring.addCircle(cx, cy, holeR, Path.Direction.CW);
                shapePaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawPath(ring, shapePaint);
            }
            if (!holeColorTransparent) {
                shapePaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, holeR, shapePaint);
            }
        }

        // Slice texts: label and value in the middle of each slice
        textPaint.setTextAlign(Paint.Align.CENTER);
        int oldColor = textPaint.getColor();
        textPaint.setColor(Color.WHITE);
        float textR = (radius + (drawHoleEnabled ? radius * holeRadius / 100f : 0f)) / 2f;
        angle = rotationAngle;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float value = entries.get(i).getVal();
            float sweep = Math.abs(value) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textR * Math.cos(mid));
            float y = cy + (float) (textR * Math.sin(mid));
            String text = usePercentValues ? formatValue(Math.abs(value) / total * 100f) + " %" : formatValue(value);
            canvas.drawText(text, x, y, textPaint);
            int xIndex = entries.get(i).getXIndex();
            if (xIndex >= 0 && xIndex < xVals.size() && xVals.get(xIndex) != null) {
                canvas.drawText(xVals.get(xIndex), x, y + textPaint.getTextSize() + dp(2), textPaint);
            }
            angle += sweep;
        }
        textPaint.setColor(oldColor);

        // Legend: one colour box and x label per entry
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float lineHeight = Math.max(box, textPaint.getTextSize()) + dp(legend.getYEntrySpace()) + dp(4);
            float x = legendRight ? right + dp(12) : left + dp(8);
            float y = legendRight ? cy - lineHeight * entries.size() / 2f + lineHeight : getHeight() - getPaddingBottom() - dp(6);
            for (int i = 0; i < entries.size(); i++) {
                int xIndex = entries.get(i).getXIndex();
                String label = xIndex >= 0 && xIndex < xVals.size() ? xVals.get(xIndex) : null;
                if (label == null) {
                    label = "";
                }
                shapePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, shapePaint);
                canvas.drawText(label, x + box + dp(legend.getXEntrySpace()) + dp(2), y, textPaint);
                if (legendRight) {
                    y += lineHeight;
                } else {
                    x += box + dp(legend.getXEntrySpace()) + dp(2) + textPaint.measureText(label) + dp(8);
                }
            }
        }
    }
}
