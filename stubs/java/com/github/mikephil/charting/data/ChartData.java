/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data set a chart shows. */
public abstract class ChartData<T extends DataSet> {

    private final List<String> xVals;
    private final T dataSet;

    public ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSet() {
        return dataSet;
    }
}
