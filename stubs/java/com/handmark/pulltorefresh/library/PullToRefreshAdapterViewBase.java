/*
 * Stand-in for the Handmark pull-to-refresh library, written for this project.
 * Shared part of the list and grid containers: adapter, empty view and the top/bottom checks.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Shows the given view over the list while the adapter is empty. */
    public final void setEmptyView(View emptyView) {
        FrameLayout wrapper = getRefreshableViewWrapper();
        if (emptyView != null) {
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(emptyView);
            }
            // The empty view always fills the wrapper here, whatever layout parameters it had; the
            // pull-to-refresh library keeps the empty view's own width, height and gravity when it
            // has them.
            wrapper.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0
                && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int childCount = view.getChildCount();
        if (childCount == 0) {
            return false;
        }
        int last = view.getFirstVisiblePosition() + childCount - 1;
        return last >= view.getCount() - 1
                && view.getChildAt(childCount - 1).getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
