/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries with a label and the colours to draw them in. */
public abstract class DataSet {

    private final List<Entry> yVals;
    private final String label;
    private List<Integer> colors = new ArrayList<Integer>();

    public DataSet(List<Entry> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int[] colors) {
        List<Integer> list = new ArrayList<Integer>();
        for (int color : colors) {
            list.add(color);
        }
        this.colors = list;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The colour for the given position; the colours repeat when there are fewer than entries. */
    public int getColor(int index) {
        if (colors == null || colors.isEmpty()) {
            return 0xFF8CEAFF;
        }
        return colors.get(index % colors.size());
    }
}
