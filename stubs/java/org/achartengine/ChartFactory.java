/*
 * Stand-in for the AChartEngine library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public final class ChartFactory {

    private ChartFactory() {
    }

    /** A view that draws the series as a pie, slice i in the colour of series renderer i. */
    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        return new GraphicalView(context, dataset, renderer);
    }
}
