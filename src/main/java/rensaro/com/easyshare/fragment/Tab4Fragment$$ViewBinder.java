/*
 * Copies the views with ids tv_title_name and gv_tab04 from the inflated source into the
 * fragment's tv and mPullRefreshGridView fields, and clears both fields again on unbind.
 */
package rensaro.com.easyshare.fragment;

import android.view.View;

import rensaro.com.easyshare.R;

public class Tab4Fragment$$ViewBinder<T extends rensaro.com.easyshare.fragment.Tab4Fragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv_title_name, "field 'tv'");
        view = finder.findRequiredView(source, R.id.gv_tab04, "field 'mPullRefreshGridView'");
        target.mPullRefreshGridView = finder.castView(view, R.id.gv_tab04, "field 'mPullRefreshGridView'");
    }

    /**
     * After this the fragment must not touch either field until bind runs again.
     */
    @Override public void unbind(T target) {
        target.tv = null;
        target.mPullRefreshGridView = null;
    }
}
