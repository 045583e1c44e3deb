/*
 * Stand-in for the MPAndroidChart library, written for this project.
 * A plain renderer: it keeps the values it is given and draws them simply.
 */
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435
    };

    private ColorTemplate() {
    }
}
