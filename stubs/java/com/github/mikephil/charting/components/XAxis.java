/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
