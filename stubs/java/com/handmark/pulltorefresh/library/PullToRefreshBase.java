/*
 * Stand-in for the Handmark pull-to-refresh library, written for this project.
 * A vertical container: a header label, the real scrolling view (getRefreshableView()) and a
 * footer label. Dragging down at the top (or up at the bottom) past a threshold and letting go
 * starts a refresh and calls the listener; setRefreshing() does the same from code;
 * onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;
    private static final int THRESHOLD_DP = 40;

    private final T mRefreshableView;
    private final FrameLayout mRefreshableViewWrapper;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;

    private boolean mBeingDragged;
    private boolean mPullFromStart;
    private float mInitialX, mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release point is a fixed 40 dp of finger travel after friction; in the library it is
        // the height of the header or footer content instead.
        mThreshold = (int) (THRESHOLD_DP * getResources().getDisplayMetrics().density + 0.5f);
        // Only ptrMode is read from the layout here; the library's other ptr attributes, such as
        // header background, text colours or animation style, have no effect on this stub.
        Mode xmlMode = modeFromAttributes(attrs);
        if (xmlMode != null) {
            mMode = xmlMode;
        }

        mHeader = createLabel(context);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRefreshableView = createRefreshableView(context, attrs);
        // The inner view takes the XML attributes (columns, divider...) but not the id, which
        // stays on this container.
        mRefreshableView.setId(View.NO_ID);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        mFooter = createLabel(context);
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Creates the scrolling view this container wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first row/top edge. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last row/bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from code, as a pull from the start (or from the end if only that is allowed). */
    public final void setRefreshing() {
        if (mRefreshing || mMode == Mode.DISABLED) {
            return;
        }
        startRefresh(mMode != Mode.PULL_FROM_END);
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setVisibility(View.GONE);
            mFooter.setVisibility(View.GONE);
        }
    }

    /** Children declared inside this view in XML go into the wrapped view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        T refreshableView = getRefreshableView();
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("only a wrapped view group takes children");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullsAllowed()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = event.getX();
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullsAllowed()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = event.getX();
                mInitialY = event.getY();
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartDrag(event);
                }
                if (mBeingDragged) {
                    showPullLabel(pullDistance(event) >= mThreshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (pullDistance(event) >= mThreshold) {
                        startRefresh(mPullFromStart);
                    } else {
                        mHeader.setVisibility(View.GONE);
                        mFooter.setVisibility(View.GONE);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    mHeader.setVisibility(View.GONE);
                    mFooter.setVisibility(View.GONE);
                }
                return true;
            default:
                return mBeingDragged;
        }
    }

    private boolean pullsAllowed() {
        return !mRefreshing && (mMode.permitsPullFromStart() || mMode.permitsPullFromEnd());
    }

    private void checkStartDrag(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        float dx = event.getX() - mInitialX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mBeingDragged = true;
            mPullFromStart = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mBeingDragged = true;
            mPullFromStart = false;
        }
    }

    private float pullDistance(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        return (mPullFromStart ? dy : -dy) / FRICTION;
    }

    /**
     * Only the header or footer label is shown and its text switched. Unlike the library, the
     * wrapped view is not moved with the finger, and there is no arrow or loading animation.
     */
    private void showPullLabel(boolean releaseToRefresh) {
        if (mPullFromStart) {
            // The label texts are fixed strings in this stub; the library takes its pull, release
            // and refreshing texts from its string resources and lets callers change them.
            mHeader.setText(releaseToRefresh ? "松开刷新" : "下拉刷新");
            mHeader.setVisibility(View.VISIBLE);
        } else {
            mFooter.setText(releaseToRefresh ? "松开加载" : "上拉加载更多");
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        if (fromStart) {
            mHeader.setText("正在刷新…");
            mHeader.setVisibility(View.VISIBLE);
            mFooter.setVisibility(View.GONE);
        } else {
            mFooter.setText("正在加载…");
            mFooter.setVisibility(View.VISIBLE);
            mHeader.setVisibility(View.GONE);
        }
        // The listener is called at once, inside this call. In the library a refresh first scrolls
        // the header or footer into view and calls the listener when that scroll ends.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        label.setPadding(pad, pad, pad, pad);
        label.setVisibility(View.GONE);
        return label;
    }

    /**
     * Reads an optional "ptrMode" attribute (any namespace) from the layout: a name
     * (disabled, pullFromStart, pullFromEnd, both, manualOnly) or its number (0 to 4).
     */
    private static Mode modeFromAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!"ptrMode".equals(attrs.getAttributeName(i))) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null) {
                return null;
            }
            value = value.trim();
            if ("disabled".equals(value) || "0".equals(value) || "0x0".equals(value)) {
                return Mode.DISABLED;
            } else if ("pullFromStart".equals(value) || "1".equals(value) || "0x1".equals(value)) {
                return Mode.PULL_FROM_START;
            } else if ("pullFromEnd".equals(value) || "2".equals(value) || "0x2".equals(value)) {
                return Mode.PULL_FROM_END;
            } else if ("both".equals(value) || "3".equals(value) || "0x3".equals(value)) {
                return Mode.BOTH;
            } else if ("manualOnly".equals(value) || "4".equals(value) || "0x4".equals(value)) {
                return Mode.MANUAL_REFRESH_ONLY;
            }
        }
        return null;
    }
}
