/*
 * Makes a pull-to-refresh grid lay out all of its rows at full height, so that an enclosing
 * ScrollView does the scrolling instead of the grid.
 */
package rensaro.com.easyshare.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * 放在ScrollView中的下拉网格：网格完全展开，由外层滚动
 */
public class PullRefreshViewForScrollView extends PullToRefreshGridView {

    public PullRefreshViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // An AT_MOST spec with a huge limit makes the grid measure every row. Shifting
                // right by 2 keeps the size within MeasureSpec's 30-bit size field, because the
                // top two bits hold the mode.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
    }
}
