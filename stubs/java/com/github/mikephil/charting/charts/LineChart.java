/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Line chart: one polyline through the entries, x labels along the x axis. */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = 0xFFF0F0F0;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        List<String> xVals = data.getXVals();
        Legend legend = getLegend();
        boolean labelsAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;

        float left = getPaddingLeft() + dp(44);
        float right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + dp(labelsAtBottom ? 12 : 24);
        float bottom = getHeight() - getPaddingBottom() - dp(labelsAtBottom ? 24 : 12)
                - (legend.isEnabled() ? dp(20) : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        float min = 0f;
        float max = 0f;
        int count = xVals.size();
        for (Entry e : entries) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
            count = Math.max(count, e.getXIndex() + 1);
        }
        if (max == min) {
            max = min + 1f;
        }

        if (drawGridBackground) {
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, shapePaint);
        }

        // Axes and y labels
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(dp(1));
        shapePaint.setColor(0xFF888888);
        // Only the two axis lines are drawn, with no grid lines. MPAndroidChart draws grid lines
        // for both axes by default.
        canvas.drawLine(left, top, left, bottom, shapePaint);
        canvas.drawLine(left, bottom, right, bottom, shapePaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float value = min + (max - min) * i / 4f;
            float y = bottom - (bottom - top) * i / 4f;
            canvas.drawText(formatValue(value), left - dp(4), y + dp(4), textPaint);
        }

        // X labels
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = labelsAtBottom ? bottom + dp(16) : top - dp(8);
        for (int i = 0; i < xVals.size(); i++) {
            String label = xVals.get(i);
            if (label != null) {
                canvas.drawText(label, xPosition(i, count, left, right), labelY, textPaint);
            }
        }

        // Polyline and points
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xPosition(e.getXIndex(), count, left, right);
            float y = bottom - (bottom - top) * (e.getVal() - min) / (max - min);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        shapePaint.setColor(set.getColor(0));
        shapePaint.setStrokeWidth(dp(2));
        canvas.drawPath(path, shapePaint);
        shapePaint.setStyle(Paint.Style.FILL);
        // Each point gets a dot but no value text. MPAndroidChart by default also prints each
        // entry's value beside its point.
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xPosition(e.getXIndex(), count, left, right);
            float y = bottom - (bottom - top) * (e.getVal() - min) / (max - min);
            shapePaint.setColor(set.getColor(i));
            canvas.drawCircle(x, y, dp(3), shapePaint);
        }

        if (legend.isEnabled() && set.getLabel() != null) {
            float y = getHeight() - getPaddingBottom() - dp(6);
            shapePaint.setColor(set.getColor(0));
            canvas.drawRect(left, y - dp(9), left + dp(9), y, shapePaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), left + dp(9) + dp(legend.getXEntrySpace()), y, textPaint);
        }
    }

    private static float xPosition(int index, int count, float left, float right) {
        if (count <= 1) {
            return (left + right) / 2f;
        }
        return left + (right - left) * index / (count - 1);
    }
}
