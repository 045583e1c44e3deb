/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;

/** Holds the data, description and legend; subclasses draw the data. */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private String description = "";
    private final Legend legend = new Legend();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("#,##0.##");

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(11));
    }

    /** Shows the given data; null clears the chart. */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Draws at once; this stand-in has no animation. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Draws at once; this stand-in has no animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无图表数据", getWidth() / 2f, getHeight() / 2f, textPaint);
        } else {
            drawData(canvas, data);
        }
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(4),
                    getHeight() - getPaddingBottom() - dp(4), textPaint);
        }
    }

    /** Draws data that holds at least one entry. */
    protected abstract void drawData(Canvas canvas, T data);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String formatValue(float value) {
        return valueFormat.format(value);
    }
}
