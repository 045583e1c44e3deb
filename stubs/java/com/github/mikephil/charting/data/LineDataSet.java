/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
