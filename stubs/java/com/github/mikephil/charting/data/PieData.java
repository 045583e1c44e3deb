/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet);
    }
}
