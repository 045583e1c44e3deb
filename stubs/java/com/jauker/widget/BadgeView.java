/*
 * Stand-in for the jauker BadgeView library, written for this project.
 * A small round red label that shows a count over the top-right corner of a target view;
 * it hides itself when the count is 0 or less.
 */
package com.jauker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(9 * density);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padH = (int) (5 * density + 0.5f);
        int padV = (int) (1 * density + 0.5f);
        setPadding(padH, padV, padH, padV);
        setMinWidth((int) (18 * density + 0.5f));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setBadgeCount(0);
    }

    /**
     * Puts the badge over the target. When the target's parent is not a FrameLayout, the target is
     * wrapped in a new FrameLayout that takes its place and layout parameters.
     */
    public void setTargetView(View target) {
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
