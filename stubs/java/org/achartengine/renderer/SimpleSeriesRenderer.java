/*
 * Stand-in for the AChartEngine library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package org.achartengine.renderer;

import android.graphics.Color;

/** The colour one series (or pie slice) is drawn in. */
public class SimpleSeriesRenderer {

    private int color = Color.BLUE;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
