/*
 * Stand-in for the AChartEngine library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/** Chart-wide drawing settings and the per-series renderers. */
public class DefaultRenderer {

    private String chartTitle = "";
    private float chartTitleTextSize = 15f;
    private float labelsTextSize = 10f;
    private float legendTextSize = 12f;
    private int[] margins = {20, 30, 10, 20};
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean clickEnabled;
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    /** Margins in pixels: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    /** Stored only: this stand-in does not zoom. */
    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    /** Stored only: this stand-in does not pan. */
    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    /** Stored only: this stand-in reports no clicks on slices. */
    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}
